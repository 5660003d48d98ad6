/*
 * Builds a NetworkOnlyResource whose call verifies a user token with the EtNet client and whose
 * result is the response body itself.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

internal class EtNetSessionIdResource(private val repository: UserRepository,
                                      private val token: String) :
        NetworkOnlyResource<EtNetVerifyResponse, EtNetVerifyResponse>() {

    override fun createCall(): LiveData<ApiResponse<EtNetVerifyResponse>> {
        // The fixed first argument and the etnet_login statistics key are sent with the token on
        // every call.
        return repository.etNetClientApi.verifyUserLiveData("CPY",
                token, Statistics.ApiKey.etnet_login)
    }

    override fun processResponse(
            response: ApiSuccessResponse<EtNetVerifyResponse>): EtNetVerifyResponse {
        // Request and result share one type, so the body is returned without unwrapping.
        return response.body
    }
}
