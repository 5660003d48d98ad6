/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.data

/**
 * What WebAuthnClient.get needs to sign in with a credential.
 *
 * @param accountId the account the credential belongs to.
 * @param credentialType which of the account's credentials: "" means "one of [allowCredentials]",
 *   looked up by id; any other value (the app passes its biometric type) looks the credential up
 *   by account and type.
 * @param challenge the server's challenge, Base64URL text, signed as it is.
 * @param rpId the relying party the credential was made for.
 */
class PublicKeyCredentialRequestOptions(
    val accountId: String,
    val credentialType: String,
    val challenge: String,
    val rpId: String,
    val userVerification: UserVerificationRequirement
) {
    /** The credentials the server allows; empty allows any of the account's credentials. */
    var allowCredentials: List<PublicKeyCredentialDescriptor> = emptyList()
}
