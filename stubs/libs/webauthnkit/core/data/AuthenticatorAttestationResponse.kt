/* Stand-in for the WebAuthn client library (see PublicKeyCredential.kt and stubs/README.md). */
package webauthnkit.core.data

/** An authenticator's answer to a registration challenge. */
data class AuthenticatorAttestationResponse(
    override val clientDataJSON: String,
    val attestationObject: String
) : AuthenticatorResponse()
