/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.data

/** How an authenticator is reached, as in the WebAuthn specification. */
enum class AuthenticatorTransport(val rawValue: String) {
    USB("usb"),
    NFC("nfc"),
    BLE("ble"),
    Internal("internal")
}
