/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.authenticator.internal

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import webauthnkit.core.util.ByteArrayUtil
import webauthnkit.core.util.WAKLogger

/**
 * One credential as the client keeps it: its id, relying party, user handle and key pair. The
 * stand-in keeps the private key itself in the source (PKCS#8), so the app's credential store is
 * where it lives; [toByteArray] and [fromBase64] carry a source to and from the store.
 *
 * @param id the credential id (32 random bytes).
 * @param alg the COSE algorithm of the key (-7, ES256).
 * @param encodedPrivateKey the private key, PKCS#8.
 * @param encodedPublicKey the public key, X.509 SubjectPublicKeyInfo.
 */
class PublicKeyCredentialSource(
    val id: ByteArray,
    val rpId: String,
    val userHandle: String?,
    val alg: Int,
    val encodedPrivateKey: ByteArray,
    val encodedPublicKey: ByteArray
) {

    /** The private key, for KeySupport.createSignature. */
    fun privateKey(): PrivateKey =
        KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(encodedPrivateKey))

    /**
     * The source as bytes: the format tag "WAKS", a version byte (1), then each field in
     * constructor order (byte arrays and strings length-prefixed, a null user handle as a false
     * flag, alg as a 4-byte int).
     */
    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.write(MAGIC)
            out.writeByte(VERSION)
            out.writeBlob(id)
            out.writeUTF(rpId)
            out.writeBoolean(userHandle != null)
            userHandle?.let { out.writeUTF(it) }
            out.writeInt(alg)
            out.writeBlob(encodedPrivateKey)
            out.writeBlob(encodedPublicKey)
        }
        return bytes.toByteArray()
    }

    companion object {
        const val TAG = "PublicKeyCredentialSource"

        private val MAGIC = "WAKS".toByteArray(Charsets.US_ASCII)
        private const val VERSION = 1

        /**
         * Reads what ByteArrayUtil.encodeBase64URL(toByteArray()) wrote; null (and a warning in
         * the log) for anything else.
         */
        fun fromBase64(text: String): PublicKeyCredentialSource? = try {
            DataInputStream(ByteArrayInputStream(ByteArrayUtil.decodeBase64URL(text))).use { input ->
                val magic = ByteArray(MAGIC.size).also { input.readFully(it) }
                require(magic.contentEquals(MAGIC) && input.readUnsignedByte() == VERSION) {
                    "not a credential source"
                }
                PublicKeyCredentialSource(
                    id = input.readBlob(),
                    rpId = input.readUTF(),
                    userHandle = if (input.readBoolean()) input.readUTF() else null,
                    alg = input.readInt(),
                    encodedPrivateKey = input.readBlob(),
                    encodedPublicKey = input.readBlob()
                )
            }
        } catch (e: Exception) {
            WAKLogger.w(TAG, "failed to read a credential source: $e")
            null
        }

        private fun DataOutputStream.writeBlob(bytes: ByteArray) {
            writeShort(bytes.size)
            write(bytes)
        }

        private fun DataInputStream.readBlob(): ByteArray =
            ByteArray(readUnsignedShort()).also { readFully(it) }
    }
}
