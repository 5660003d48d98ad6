/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.data

/** Whether the relying party wants the user verified, as in the WebAuthn specification. */
enum class UserVerificationRequirement(val rawValue: String) {
    Required("required"),
    Preferred("preferred"),
    Discouraged("discouraged")
}
