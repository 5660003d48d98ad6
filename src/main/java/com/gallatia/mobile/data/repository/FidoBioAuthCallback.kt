package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.ext.extractErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Handles the assertion options response and starts authentication. Every failure reaches the
 * callback with state -1.
 */
class FidoBioAuthCallback(
    private val repository: UserRepository,
    private val userId: String,
    private val deviceId: String,
    private val authType: FidoBioAuthType?,
    private val consentUi: BiometricUserConsentUI?,
    private val callback: (Int, String) -> Unit
) : Callback<AssertionOptionsResponse.Wrapper> {

    override fun onFailure(call: Call<AssertionOptionsResponse.Wrapper>, throwable: Throwable) {
        // Removes this call's hash code before anything else. If e() is null, l still runs and
        // receives null.
        repository.pendingCalls.run {
            l(
                this.e()
                    ?.apply {
                        remove(call.hashCode())
                    }
            )
        }

        Timber.a.c(throwable)
        // A fixed fallback text is sent when the exception has no message.
        callback(-1, throwable.message ?: "makeAssertionOptions onFailure")
    }

    override fun onResponse(call: Call<AssertionOptionsResponse.Wrapper>, response: Response<AssertionOptionsResponse.Wrapper>) {
        repository.pendingCalls.run {
            l(
                this.e()
                    ?.apply {
                        remove(call.hashCode())
                    }
            )
        }

        // A new coroutine on the main dispatcher runs both outcomes.
        CoroutineScope(Dispatchers.Main).launch {
            val assertionOptions = response.b?.assertionOptions
            // response.a.c() must hold and the options must be present. Otherwise the error text
            // from response.c goes to the callback.
            if (response.a.c() && assertionOptions != null) {
                // stage 2: authenticate with the assertion options
                repository.authCredential(
                    userId,
                    deviceId,
                    assertionOptions,
                    authType,
                    consentUi,
                    callback
                )
            } else {
                callback.invoke(-1, extractErrorMessage(response.c))
            }
        }
    }
}
