/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.authenticator.internal.ui

import java.security.Signature
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource

/**
 * Asks the user to consent to using a credential (the app's is a biometric prompt). The client
 * calls it before it signs, for a new credential and for an assertion.
 */
interface UserConsentUI {

    /**
     * Shows the prompt for [publicKeyCredentialSource] and returns a signature ready to sign with
     * its private key (KeySupport.createSignature), with the source. Throws CancelledException,
     * TimeoutException or BiometricException (see ErrorReason) when the user does not consent.
     */
    suspend fun showBiometricUI(
        publicKeyCredentialSource: PublicKeyCredentialSource
    ): Pair<Signature, PublicKeyCredentialSource>
}
