/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls, written from the app's callers and the WebAuthn
 * data model. See stubs/README.md.
 */
package webauthnkit.core.util

import java.util.Base64

/** Byte-array encodings used by the client and by the app's credential store. */
object ByteArrayUtil {

    /** URL-safe Base64 without padding, the encoding WebAuthn uses on the wire. */
    fun encodeBase64URL(bytes: ByteArray): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** Reads URL-safe Base64, padded or not; throws IllegalArgumentException on other text. */
    fun decodeBase64URL(text: String): ByteArray =
        Base64.getUrlDecoder().decode(text.trimEnd('='))

    /** Lower-case hex, two digits a byte: {1, 0xAB} gives "01ab". */
    fun toHex(bytes: ByteArray): String =
        bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}
