/*
 * Defines how a NetworkOnlyResource fetches the device list and turns the wrapped reply into the
 * MyDevicesInfo it yields.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.MyDevicesInfo
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Network-only resource for the device list. createCall starts the request instead of reading a
 * local cache.
 */
internal class DeviceListResource(private val repository: UserRepository,
                                  private val accessToken: String) :
        NetworkOnlyResource<MyDevicesInfo, MyDevicesInfo.Wrapper>() {

    override fun createCall(): LiveData<ApiResponse<MyDevicesInfo.Wrapper>> {
        // Sends the access token as given, together with the current profile id and the
        // device-management statistics key.
        return repository.restApiService.getMyDevices(accessToken,
                repository.getProfileId(), Statistics.ApiKey.api_device_management_get)
    }

    override fun processResponse(response: ApiSuccessResponse<MyDevicesInfo.Wrapper>): MyDevicesInfo {
        // Only the inner myDevicesInfo is kept; the rest of the wrapper body is dropped.
        return response.body.myDevicesInfo
    }
}
