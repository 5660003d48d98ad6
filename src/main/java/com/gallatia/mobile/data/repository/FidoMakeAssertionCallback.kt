/*
 * Handles the Retrofit reply to a FIDO assertion: it first clears the call's entry in
 * pendingCalls, then on success copies access info and the unread count into the repository.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.fido.MakeAssertionResponse
import com.gallatia.mobile.utils.ext.extractErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Retrofit callback for a FIDO assertion request. It reports code 0 with accountId on success and
 * -1 with an error message on failure or a non-2xx response.
 */
internal class FidoMakeAssertionCallback(private val repository: UserRepository,
                                         private val callback: FidoCallback,
                                         private val accountId: String?) :
        Callback<MakeAssertionResponse> {
    override fun onFailure(call: Call<MakeAssertionResponse>, t: Throwable) {
        // Reassigning value after removing the call's hashCode lets pendingCalls observers see the
        // change; a null map stays null.
        repository.pendingCalls.value = repository.pendingCalls.value?.apply {
            remove(call.hashCode())
        }
        Timber.e(t)
        // A throwable without a message falls back to a fixed text.
        callback(-1, t.message ?: "toMakeCredential onFailure")
    }

    override fun onResponse(
            call: Call<MakeAssertionResponse>, response: Response<MakeAssertionResponse>) {
        repository.pendingCalls.value = repository.pendingCalls.value?.apply {
            remove(call.hashCode())
        }
        // LiveData values must be set on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            if (response.isSuccessful) {
                response.body()?.accessInfo?.let {
                    repository.accessInfo.value = it
                    repository.unreadCount.value = it.messageUnreadCount
                }
                // A null accountId is reported as an empty string, and a missing body or
                // accessInfo still counts as success.
                callback(0, accountId ?: "")
            } else {
                callback(-1, extractErrorMessage(response.errorBody()))
            }
        }
    }
}
