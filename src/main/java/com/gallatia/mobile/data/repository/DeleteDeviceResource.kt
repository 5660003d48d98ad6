/*
 * Network-only resource that calls the REST service's device deletion with the repository's bearer
 * token, profile id and a request built from the constructor values. The response body string is
 * passed on unchanged.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.DeleteMyDeviceRequest
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class DeleteDeviceResource(
    private val repository: UserRepository,
    private val deviceId: String,
    private val deviceName: String,
    private val flag: Boolean
) : NetworkOnlyResource<String, String>() {

    /**
     * Fixed value sent as the user type in every delete request.
     */
    private val userType = "User"

    override fun createCall() =
        repository.restApiService.deleteMyDevice(
            repository.bearerToken,
            repository.profileId,
            DeleteMyDeviceRequest(deviceId, deviceName, userType, flag),
            Statistics.ApiKey.api_device_management_delete
        )

    override fun processResponse(response: ApiSuccessResponse<String>): String = response.body
}
