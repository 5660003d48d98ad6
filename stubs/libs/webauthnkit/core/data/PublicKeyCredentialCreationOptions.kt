/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.data

/**
 * What WebAuthnClient.create needs to make a credential.
 *
 * @param accountId and [credentialType] are the key the new credential source is saved under in
 *   the app's credential store (the same pair PublicKeyCredentialRequestOptions looks it up by).
 * @param challenge the server's challenge, Base64URL text, signed as it is.
 * @param rpId the relying party (the server's rp.id).
 * @param userId the server's user.id, returned as the user handle of later assertions.
 * @param algorithms COSE algorithm ids the server accepts (pubKeyCredParams); -7 (ES256) is the
 *   one the stand-in makes.
 */
class PublicKeyCredentialCreationOptions(
    val accountId: String,
    val credentialType: String,
    val challenge: String,
    val rpId: String,
    val userId: String,
    val userVerification: UserVerificationRequirement,
    val algorithms: List<Int> = listOf(COSE_ALGORITHM_ES256)
) {
    companion object {
        /** ECDSA with SHA-256 on P-256, as COSE numbers it. */
        const val COSE_ALGORITHM_ES256 = -7
    }
}
