/*
 * Builds the delete request for one withdrawal history record, sending the user's bearer token,
 * profile id and the record id. It unwraps a successful response to its inner Result.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class DeleteHistoryResource(
    private val viewModel: CashWithdrawalViewModel,
    private val historyId: String
) : NetworkOnlyResource<Result, Result.Wrapper>() {
    override fun createCall(): LiveData<ApiResponse<Result.Wrapper>> {
        return viewModel.restApiService.deleteCashWithdrawal(
            viewModel.userRepository.bearerToken,
            viewModel.userRepository.profileId,
            historyId,
            Statistics.ApiKey.api_withdrawal_delete
        )
    }

    /**
     * Takes only a success response, so error results never pass through this unwrapping.
     */
    override fun processResponse(response: ApiSuccessResponse<Result.Wrapper>): Result {
        val responseBody = response.body
        return responseBody.result
    }
}
