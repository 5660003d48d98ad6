/*
 * Runs the second stage of a biometric sign-in. It turns the server's assertion options into
 * credential request options, has the WebAuthn client process them with the repository's
 * credential repo, and passes the client's result to makeFidoAssertion. Any exception, from the
 * client or from makeFidoAssertion, is mapped to a state and message pair for the callback.
 */
package com.gallatia.mobile.data.repository

import android.util.Base64
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import webauthnkit.core.client.WebAuthnClient
import webauthnkit.core.data.AuthenticatorTransport
import webauthnkit.core.data.PublicKeyCredentialDescriptor
import webauthnkit.core.data.PublicKeyCredentialRequestOptions
import webauthnkit.core.data.UserVerificationRequirement
import webauthnkit.core.error.CancelledException
import webauthnkit.core.util.ByteArrayUtil

internal suspend fun UserRepository.authCredential(
    rpId: String,
    deviceId: String,
    assertionOptions: AssertionOptionsResponse,
    authType: FidoBioAuthType?,
    clientFlag: Boolean,
    consentUi: BiometricUserConsentUI?,
    callback: (state: Int, data: String) -> Unit
) {
    // A null authType or null challenge or rpId from the server is sent as an empty string. User
    // verification is always required.
    val requestOptions = PublicKeyCredentialRequestOptions(
        rpId,
        authType?.name ?: "",
        assertionOptions.challenge ?: "",
        assertionOptions.rpId ?: "",
        UserVerificationRequirement.Required
    ).also { options ->
        options.e = assertionOptions.allowCredentials?.map {
            // Each allowed credential becomes a descriptor limited to the internal transport, and
            // a missing id is treated like one that fails to decode. A null allowCredentials list
            // gives an empty list.
            PublicKeyCredentialDescriptor(
                it.id?.let { id ->
                    // the id is URL-safe Base64; ids that fail to decode become empty
                    try {
                        ByteArrayUtil.d(Base64.decode(id, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
                    } catch (e: Throwable) {
                        null
                    }
                } ?: "",
                listOf(AuthenticatorTransport.Internal)
            )
        } ?: emptyList()
    }

    // The consent UI may be null.
    val client = WebAuthnClient.a(clientFlag, consentUi, credentialRepo)

    // makeFidoAssertion is inside the try, so its exceptions reach the same handler.
    try {
        client.c(requestOptions).also {
            makeFidoAssertion(rpId, deviceId, it, callback)
        }
    } catch (e: Exception) {
        // A cancellation is not logged or reported to Crashlytics, but it still reaches the
        // callback below.
        if (e !is CancelledException) {
            Timber.a.c(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Resources are null when either consentUi or its activity is null.
        mapBiometricError(e, consentUi?.activity?.resources).also {
            callback.invoke(it.first, it.second)
        }
    }
}
