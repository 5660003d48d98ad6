package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.model.response.AccessInfo
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Binds NetworkOnlyResource to AccessInfo as the result type and AccessInfo.Wrapper as the raw
 * response type by overriding both createCall and processResponse.
 */
internal class UserRepositoryTokenTFA1 : NetworkOnlyResource<AccessInfo, AccessInfo.Wrapper>() {

    override fun createCall(): LiveData<AccessInfo> = throw NullPointerException()

    override fun processResponse(response: ApiSuccessResponse<AccessInfo.Wrapper>): AccessInfo =
        throw NullPointerException()
}
