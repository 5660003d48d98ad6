package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.fido.MakeCredentialResponse
import com.gallatia.mobile.utils.ext.extractErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Retrofit callback for a FIDO credential request. It reports code 0 with accountId on success and
 * -1 with an error message on a failure or a non-2xx response.
 */
internal class FidoMakeCredentialCallback(private val repository: UserRepository,
                                          private val isOneTimeCredentialSource: Boolean,
                                          private val callback: FidoCallback,
                                          private val accountId: String?) :
        Callback<MakeCredentialResponse> {
    override fun onFailure(call: Call<MakeCredentialResponse>, t: Throwable) {
        // Removes this call's hash code from the pending set and reassigns it so observers see the
        // change.
        repository.pendingCalls.value = repository.pendingCalls.value?.apply {
            remove(call.hashCode())
        }
        Timber.e(t)
        // A throwable without a message falls back to a fixed text, so msg is never null here.
        callback(-1, t.message ?: "toMakeCredential onFailure")
    }

    override fun onResponse(
            call: Call<MakeCredentialResponse>, response: Response<MakeCredentialResponse>) {
        repository.pendingCalls.value = repository.pendingCalls.value?.apply {
            remove(call.hashCode())
        }
        CoroutineScope(Dispatchers.Main).launch {
            if (response.isSuccessful) {
                // Access info and the unread count are copied into the repository only when the
                // credential source is not the one-time one. A missing body or accessInfo still
                // reports success.
                if (!isOneTimeCredentialSource) {
                    response.body()?.accessInfo?.let {
                        repository.accessInfo.value = it
                        repository.unreadCount.value = it.messageUnreadCount
                    }
                }
                callback(0, accountId ?: "")
            } else {
                callback(-1, extractErrorMessage(response.errorBody()))
            }
        }
    }
}
