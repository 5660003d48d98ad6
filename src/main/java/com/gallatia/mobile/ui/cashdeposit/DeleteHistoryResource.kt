/*
 * Sends a delete for one history entry, taking the bearer token and profile id from the
 * ViewModel's user repository when the call is created. It then unwraps the server's Result from
 * the response wrapper for the resource's observers.
 */
package com.gallatia.mobile.ui.cashdeposit

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

internal class DeleteHistoryResource constructor(
        private val viewModel: CashDepositViewModel,
        private val historyId: String
) : NetworkOnlyResource<Result, Result.Wrapper>() {
    override fun createCall(): LiveData<ApiResponse<Result.Wrapper>> {
        return viewModel.restApi.deleteCashDeposit(
                viewModel.userRepository.bearerToken, viewModel.userRepository.profileId, historyId,
                Statistics.ApiKey.api_deposit_delete
        )
    }

    override fun processResponse(response: ApiSuccessResponse<Result.Wrapper>): Result {
        return response.body.result
    }
}
