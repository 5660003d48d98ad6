/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.authenticator.internal

/**
 * Where the client keeps credential sources: the app implements it over its database
 * (CredentialRepository).
 */
interface CredentialStoreInterface {

    /**
     * The source saved for [accountId] and [type]; with an empty [type], [accountId] is a
     * credential id in hex (ByteArrayUtil.toHex) and the source is looked up by that. Null when
     * there is none.
     */
    fun lookup(accountId: String, type: String): PublicKeyCredentialSource?

    /** Saves [source] under [accountId] and [type], replacing an earlier one; false on failure. */
    fun save(accountId: String, type: String, source: PublicKeyCredentialSource): Boolean

    /** Moves the credentials saved under [oldAccountId] to [accountId] and [type]. */
    fun update(oldAccountId: String?, accountId: String, type: String)
}
