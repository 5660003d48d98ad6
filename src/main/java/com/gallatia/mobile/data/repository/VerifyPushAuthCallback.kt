/*
 * Handles the reply to the push-authentication assertion-options request. A failed call, a failed
 * status or a reply without options reports -1 and a message through the FidoCallback. Otherwise
 * the options are signed through the repository's credentialRepo and the assertion goes to
 * UserRepository.pushAuthAssertion. Both callbacks first drop the call's hash code from the
 * repository's pendingCalls.
 */
package com.gallatia.mobile.data.repository

import android.content.res.Resources
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.utils.ext.extractErrorMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import webauthnkit.core.error.CancelledException

class VerifyPushAuthCallback internal constructor(
    private val repository: UserRepository,
    private val callback: FidoCallback,
    private val origin: String,
    private val assertionId: String,
    private val userId: String,
    private val resources: Resources
) : Callback<AssertionOptionsResponse.Wrapper> {

    override fun onFailure(
        call: Call<AssertionOptionsResponse.Wrapper>,
        throwable: Throwable
    ) {
        val pendingCalls = repository.pendingCalls
        // Removes the entry in place, then writes the same collection back to value; if value is
        // null, it stays null.
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }
        Timber.e(throwable)
        callback.invoke(-1, throwable.message ?: "makeAssertionOptions onFailure")
    }

    override fun onResponse(
        call: Call<AssertionOptionsResponse.Wrapper>,
        response: Response<AssertionOptionsResponse.Wrapper>
    ) {
        val pendingCalls = repository.pendingCalls
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }

        // The reply is handled in a coroutine on the Main dispatcher, so getAssertion and the
        // callback are called from there.
        CoroutineScope(Dispatchers.Main).launch {
            val assertionOptions = response.body()?.assertionOptions
            when {
                // A failed status and a successful reply without assertionOptions take the same
                // path; for a successful reply, errorBody() is null.
                !response.isSuccessful || assertionOptions == null -> callback.invoke(
                    -1,
                    extractErrorMessage(response.errorBody())
                )
                else -> {
                    // Signs the challenge with this device's password credential among the
                    // allowed ones, then approves the request with pushAuthAssertion.
                    try {
                        val assertion = repository.credentialRepo.getAssertion(
                            origin, assertionOptions, null, null)
                        UserRepository.pushAuthAssertion(
                            repository,
                            origin,
                            assertionId,
                            userId,
                            assertion,
                            callback
                        )
                    } catch (throwable: Exception) {
                        // A user cancellation is neither logged nor recorded, but it still gets a
                        // code and message from getErrorCodeAndMessage and reaches the callback.
                        if (throwable !is CancelledException) {
                            Timber.e(throwable)
                            FirebaseCrashlytics.getInstance().recordException(throwable)
                        }
                        UserRepository.getErrorCodeAndMessage(
                            repository,
                            throwable,
                            resources
                        ).also { (error, message) ->
                            callback.invoke(error, message)
                        }
                    }
                }
            }
        }
    }
}
