package com.gallatia.mobile.data.repository

import android.os.Build
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.LoginRequest
import com.gallatia.mobile.data.model.response.LoginResult
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class FidoLoginInitResource(
    private val repository: UserRepository,
    private val loginId: String,
    private val request: LoginRequest
) : NetworkOnlyResource<LoginResult, LoginResult.Wrapper>() {

    /**
     * Sends the device token, device and app keys, SDK level, manufacturer and model with the
     * request. The token is null when deviceTokenData has no value.
     */
    override fun createCall() = repository.run {
        restApiService.login(
            loginId,
            profileId,
            appSettings.deviceTokenData.value?.data,
            appSettings.deviceKey,
            appSettings.appKey,
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL,
            "1.10.2",
            request,
            Statistics.ApiKey.api_login
        )
    }

    /**
     * Only the nested login result is kept from the wrapper.
     */
    override fun processResponse(response: ApiSuccessResponse<LoginResult.Wrapper>): LoginResult =
        response.body.loginResult
}
