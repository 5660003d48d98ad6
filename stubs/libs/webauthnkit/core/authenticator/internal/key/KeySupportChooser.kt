/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls. See stubs/README.md.
 */
package webauthnkit.core.authenticator.internal.key

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.ECGenParameterSpec

/**
 * Picks the key support for a credential's algorithms. [requireUserAuthentication] says whether
 * keys should be usable only after the user authenticates; the stand-in makes software keys
 * (java.security, the same on a device and on the JVM), so it only passes the flag on.
 */
class KeySupportChooser(private val requireUserAuthentication: Boolean) {

    /** The support for the first algorithm it knows (only ES256, -7), or null. */
    fun choose(algorithms: List<Int>): KeySupport? =
        if (algorithms.contains(KeySupport.ES256)) KeySupport(KeySupport.ES256, requireUserAuthentication)
        else null
}

/** Makes and uses the keys of one algorithm; the stand-in knows ES256 (ECDSA, P-256, SHA-256). */
class KeySupport internal constructor(val alg: Int, val requireUserAuthentication: Boolean) {

    /** A new P-256 key pair. */
    fun createKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").run {
            initialize(ECGenParameterSpec("secp256r1"))
            generateKeyPair()
        }

    /** A SHA256withECDSA signature ready to sign with [privateKey]; the signature is DER. */
    fun createSignature(privateKey: PrivateKey): Signature =
        Signature.getInstance("SHA256withECDSA").apply { initSign(privateKey) }

    companion object {
        /** COSE's number for ECDSA with SHA-256 on P-256. */
        const val ES256 = -7
    }
}
