/* Stand-in for the WebAuthn client library (see PublicKeyCredential.kt and stubs/README.md). */
package webauthnkit.core.data

/** An authenticator's answer to a sign-in challenge. */
data class AuthenticatorAssertionResponse(
    override val clientDataJSON: String,
    val authenticatorData: String,
    val signature: String,
    val userHandle: String?
) : AuthenticatorResponse()
