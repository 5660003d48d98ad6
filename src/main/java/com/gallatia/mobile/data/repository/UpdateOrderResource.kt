/*
 * Amends an outstanding order through a PUT that carries the order id together with a full
 * PlaceOrderRequest, authenticated with the current bearer token and profile id; a successful
 * reply is reduced to the PlaceOrderResponse inside its UpdateWrapper, the same result type the
 * place call yields.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.response.PlaceOrderResponse
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class UpdateOrderResource(private val repository: TradeBookRepository,
                          private val orderId: String,
                          private val request: PlaceOrderRequest) :
    NetworkOnlyResource<PlaceOrderResponse, PlaceOrderResponse.UpdateWrapper>() {

    override fun createCall(): LiveData<ApiResponse<PlaceOrderResponse.UpdateWrapper>> {
        return repository.apiService.updateOrder(
            repository.userRepository.bearerToken,
            repository.userRepository.profileId, orderId,
            request, Statistics.ApiKey.api_orders_update
        )
    }

    /**
     * Only the result field of the envelope reaches callers of updateOrder.
     */
    override fun processResponse(response: ApiSuccessResponse<PlaceOrderResponse.UpdateWrapper>): PlaceOrderResponse =
        response.body.result
}
