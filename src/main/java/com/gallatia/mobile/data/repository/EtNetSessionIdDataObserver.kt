/*
 * Publishes an EtNet verification result into etNetVerify and detaches the source once the request
 * stops loading.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse

internal class EtNetSessionIdDataObserver(private val repository: UserRepository,
                                          private val source: LiveData<*>) :
        (Resource<EtNetVerifyResponse>) -> Unit {
    override fun invoke(resource: Resource<EtNetVerifyResponse>) {
        // Both checks must pass: a SUCCESS whose errCode is "200" is stored, while a SUCCESS with
        // errCode "401" keeps the previous value.
        if(resource.status == Status.SUCCESS && resource.data?.error?.errCode == "200") {
            repository.etNetVerify.value = resource.data
        }
        if (resource.status.isNotLoading()) {
            repository.etNetVerify.removeSource(source)
        }
    }
}
