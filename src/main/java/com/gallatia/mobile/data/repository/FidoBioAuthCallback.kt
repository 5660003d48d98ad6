package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.ext.extractErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import webauthnkit.core.authenticator.internal.ui.UserConsentUI

/**
 * Handles the assertion options response and starts authentication. Every failure reaches the
 * callback with state -1.
 */
class FidoBioAuthCallback(
    private val repository: UserRepository,
    private val userId: String,
    private val assertionType: String?,
    private val authType: FidoBioAuthType?,
    private val consentUi: UserConsentUI?,
    private val callback: FidoCallback
) : Callback<AssertionOptionsResponse.Wrapper> {

    override fun onFailure(call: Call<AssertionOptionsResponse.Wrapper>, throwable: Throwable) {
        // Removes this call's hash code before anything else and writes the set back so
        // observers see it.
        repository.pendingCalls.run {
            value = value?.apply { remove(call.hashCode()) }
        }

        Timber.e(throwable)
        // A fixed fallback text is sent when the exception has no message.
        callback(-1, throwable.message ?: "makeAssertionOptions onFailure")
    }

    override fun onResponse(call: Call<AssertionOptionsResponse.Wrapper>, response: Response<AssertionOptionsResponse.Wrapper>) {
        repository.pendingCalls.run {
            value = value?.apply { remove(call.hashCode()) }
        }

        // A new coroutine on the main dispatcher runs both outcomes.
        CoroutineScope(Dispatchers.Main).launch {
            val assertionOptions = response.body()?.assertionOptions
            // The response must be successful and the options present. Otherwise the error text
            // from the error body goes to the callback.
            if (response.isSuccessful && assertionOptions != null) {
                // stage 2: authenticate with the assertion options
                repository.authCredential(
                    userId,
                    assertionType,
                    assertionOptions,
                    authType,
                    consentUi,
                    callback
                )
            } else {
                callback.invoke(-1, extractErrorMessage(response.errorBody()))
            }
        }
    }
}
