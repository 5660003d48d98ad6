/*
 * Places an order and exposes its outcome as LiveData: createCall builds the POST through the
 * repository's apiService and userRepository, and processResponse reduces a successful reply to
 * its inner PlaceOrderResponse.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.PlaceOrderRequest
import com.gallatia.mobile.data.model.response.PlaceOrderResponse
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Places a new order over the network only. createCall sends the request with the current
 * bearer token and profile id.
 */
class AddOrderResource(private val repository: TradeBookRepository, private val request: PlaceOrderRequest)
    : NetworkOnlyResource<PlaceOrderResponse, PlaceOrderResponse.AddWrapper>() {

    override fun createCall(): LiveData<ApiResponse<PlaceOrderResponse.AddWrapper>> {
        return repository.apiService.placeOrder(
            repository.userRepository.bearerToken,
            repository.userRepository.profileId, request, Statistics.ApiKey.api_orders_place)
    }

    /**
     * Unwraps the AddWrapper envelope so callers see only the result field, the same
     * PlaceOrderResponse type that the update call yields.
     */
    override fun processResponse(response: ApiSuccessResponse<PlaceOrderResponse.AddWrapper>): PlaceOrderResponse =
        response.body.result
}
