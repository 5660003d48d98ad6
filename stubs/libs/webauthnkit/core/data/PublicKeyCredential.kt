/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls, written from the app's callers and the WebAuthn
 * data model. See stubs/README.md.
 */
package webauthnkit.core.data

/** A WebAuthn credential as sent to the relying party; Gson writes it as the request body. */
data class PublicKeyCredential<T : AuthenticatorResponse>(
    val type: String = "public-key",
    val id: String,
    val rawId: String,
    val response: T
)

/** What an authenticator answers; both kinds carry the client data. */
abstract class AuthenticatorResponse {
    abstract val clientDataJSON: String
}
