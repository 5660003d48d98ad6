/*
 * Cancels one outstanding order by id, sending it with the user's bearer token and profile id, and
 * reports the server's plain string reply.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class CancelOrderResource(private val repository: TradeBookRepository,
                          private val orderId: String)
    : NetworkOnlyResource<String, String>() {

    /**
     * The DELETE carries only the order id in its arguments besides the credentials; there is no
     * request body.
     */
    override fun createCall(): LiveData<ApiResponse<String>> {
        return repository.apiService.deleteOrder(
            repository.userRepository.bearerToken,
            repository.userRepository.profileId, orderId,
            Statistics.ApiKey.api_orders_delete
        )
    }

    /**
     * The success body is already a String and is passed on unchanged.
     */
    override fun processResponse(response: ApiSuccessResponse<String>): String = response.body
}
