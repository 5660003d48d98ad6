package com.gallatia.mobile.data.repository

import android.content.res.Resources
import android.util.Base64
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
import webauthnkit.core.client.WebAuthnClient
import webauthnkit.core.data.AuthenticatorTransport
import webauthnkit.core.data.PublicKeyCredentialDescriptor
import webauthnkit.core.data.PublicKeyCredentialRequestOptions
import webauthnkit.core.data.UserVerificationRequirement
import webauthnkit.core.error.CancelledException
import webauthnkit.core.util.ByteArrayUtil

/**
 * Callback for push-auth assertion options. On success it builds request options, runs the local
 * assertion and sends the result through pushAuthAssertion.
 */
class UserRepositoryVerifyPushAuth2 internal constructor(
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
        // Removes this call's entry, keyed by call.hashCode(), and reassigns the value so
        // observers are notified.
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }
        Timber.e(throwable)
        // -1 marks a transport failure. A fixed message is used when the throwable has none.
        callback.invoke(-1, throwable.message ?: "makeAssertionOptions onFailure")
    }

    override fun onResponse(
        call: Call<AssertionOptionsResponse.Wrapper>,
        response: Response<AssertionOptionsResponse.Wrapper>
    ) {
        val pendingCalls = repository.pendingCalls
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }

        CoroutineScope(Dispatchers.Main).launch {
            val assertionOptions = response.body()?.assertionOptions
            when {
                // An HTTP error and a body without options both report -1 with the error body's
                // message.
                !response.isSuccessful || assertionOptions == null -> callback.invoke(
                    -1,
                    response.errorBody().extractErrorMessage()
                )
                else -> {
                    // This inner launch is separate from the outer coroutine, which ends at once.
                    // The assertion runs on its own.
                    CoroutineScope(Dispatchers.Main).launch {
                        // A missing challenge or rpId becomes an empty string. User verification
                        // is always required.
                        val options = PublicKeyCredentialRequestOptions(
                            origin,
                            "",
                            assertionOptions.challenge ?: "",
                            assertionOptions.rpId ?: "",
                            UserVerificationRequirement.Required
                        ).apply {
                            // A missing allowCredentials list gives an empty list. Every
                            // descriptor is limited to the internal transport.
                            e = assertionOptions.allowCredentials?.map {
                                PublicKeyCredentialDescriptor(
                                    // re-encode the credential id; malformed ids become empty
                                    it.id?.let { id ->
                                        runCatching {
                                            // Ids arrive as URL-safe Base64 without padding. For
                                            // example, "AQID" decodes to the bytes 1, 2, 3.
                                            ByteArrayUtil.d(
                                                Base64.decode(
                                                    id,
                                                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                                                )
                                            )
                                        }.getOrNull()
                                    } ?: "",
                                    listOf(AuthenticatorTransport.Internal)
                                )
                            } ?: emptyList()
                        }

                        val client = WebAuthnClient.a(false, null, repository.securityKeysRepository)
                        try {
                            val assertion = client.c(options)
                            repository.pushAuthAssertion(
                                origin,
                                assertionId,
                                userId,
                                assertion,
                                callback
                            )
                        } catch (throwable: Throwable) {
                            // Cancellation is neither logged nor sent to Crashlytics. Every error,
                            // cancelled or not, still reaches the callback.
                            if (throwable !is CancelledException) {
                                Timber.e(throwable)
                                FirebaseCrashlytics.getInstance().recordException(throwable)
                            }
                            // The result destructures into an error code and a message.
                            repository.mapBiometricError(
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
}
