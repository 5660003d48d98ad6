/*
 * Builds the withdrawal submit request from the caller's WithdrawRequest plus the user's bearer
 * token and profile id. It unwraps a successful response to its inner Result, whose reference
 * number and status text SubmitResultObserver reads.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.WithdrawRequest
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class SubmitWithdrawalResource(
    private val viewModel: CashWithdrawalViewModel,
    private val requestData: WithdrawRequest
) : NetworkOnlyResource<Result, Result.Wrapper>() {
    override fun createCall(): LiveData<ApiResponse<Result.Wrapper>> {
        return viewModel.restApiService.createCashWithdrawal(
            viewModel.userRepository.bearerToken,
            viewModel.userRepository.profileId,
            requestData,
            Statistics.ApiKey.api_withdrawal_post
        )
    }

    /**
     * Takes only a success response, so failures never pass through this unwrapping.
     */
    override fun processResponse(response: ApiSuccessResponse<Result.Wrapper>): Result {
        val responseBody = response.body
        return responseBody.result
    }
}
