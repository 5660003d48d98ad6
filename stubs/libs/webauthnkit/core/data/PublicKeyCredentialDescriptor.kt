/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.data

/**
 * A credential the relying party allows. [id] is the credential id in hex (the app decodes the
 * server's Base64URL id and hands over ByteArrayUtil.toHex of it; "" when that failed, which
 * matches no credential).
 */
class PublicKeyCredentialDescriptor(
    val id: String,
    val transports: List<AuthenticatorTransport> = emptyList(),
    val type: String = "public-key"
)
