/*
 * Stand-in for the WebAuthn client library the app uses (a changed fork that no registry
 * serves): only the members the app calls, written from the app's callers and the WebAuthn
 * data model. See stubs/README.md.
 */
package webauthnkit.core.client

import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import kotlin.coroutines.cancellation.CancellationException
import webauthnkit.core.authenticator.internal.CredentialStoreInterface
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource
import webauthnkit.core.authenticator.internal.key.KeySupport
import webauthnkit.core.authenticator.internal.key.KeySupportChooser
import webauthnkit.core.authenticator.internal.ui.UserConsentUI
import webauthnkit.core.data.AuthenticatorAssertionResponse
import webauthnkit.core.data.AuthenticatorAttestationResponse
import webauthnkit.core.data.PublicKeyCredential
import webauthnkit.core.data.PublicKeyCredentialCreationOptions
import webauthnkit.core.data.PublicKeyCredentialRequestOptions
import webauthnkit.core.error.BiometricException
import webauthnkit.core.error.CancelledException
import webauthnkit.core.error.NotAllowedException
import webauthnkit.core.error.TimeoutException
import webauthnkit.core.error.UnknownException
import webauthnkit.core.util.ByteArrayUtil
import webauthnkit.core.util.WAKLogger

/**
 * A WebAuthn client with a built-in platform authenticator: it makes credentials (ES256 key
 * pairs) and signs challenges with them, keeping each credential source in the app's
 * [CredentialStoreInterface] and asking the app's [UserConsentUI], when there is one, before it
 * signs.
 *
 * What it sends (all binary values URL-safe Base64 without padding):
 * - clientDataJSON: `{"type":"webauthn.create"|"webauthn.get","challenge":<the server's challenge
 *   as given>,"origin":"https://<rpId>"}`.
 * - authenticator data: the WebAuthn layout without attested credential data, 37 bytes:
 *   SHA-256(rpId), flags (0x01 user present, | 0x04 user verified when the consent UI was asked),
 *   sign count 0 (big-endian, 4 bytes; the stand-in keeps no counter).
 * - signature: SHA256withECDSA, DER, over authenticator data || SHA-256(clientDataJSON).
 * - attestationObject (create): Base64URL of the UTF-8 JSON
 *   `{"fmt":"stand-in-es256","alg":-7,"credentialId":…,"publicKey":<X.509 SubjectPublicKeyInfo,
 *   DER>,"authData":…,"sig":<self-attestation signature with the new key, as above>}`.
 * - assertion (get): authenticatorData, signature and the user handle given at creation.
 */
class WebAuthnClient private constructor(
    private val requireUserAuthentication: Boolean,
    private val consentUI: UserConsentUI?,
    private val credentialStore: CredentialStoreInterface
) {

    /**
     * Makes a new credential: a P-256 key pair, asks the consent UI, self-signs the attestation
     * and saves the source under options.accountId and options.credentialType.
     */
    suspend fun create(
        options: PublicKeyCredentialCreationOptions
    ): PublicKeyCredential<AuthenticatorAttestationResponse> = reportingErrors {
        val keySupport = KeySupportChooser(requireUserAuthentication).choose(options.algorithms)
            ?: throw NotAllowedException("None of the algorithms ${options.algorithms} is supported")
        val keyPair = keySupport.createKeyPair()
        val source = PublicKeyCredentialSource(
            id = ByteArray(CREDENTIAL_ID_LENGTH).also { random.nextBytes(it) },
            rpId = options.rpId,
            userHandle = options.userId,
            alg = keySupport.alg,
            encodedPrivateKey = keyPair.private.encoded,
            encodedPublicKey = keyPair.public.encoded
        )
        val clientData = clientDataJSON("webauthn.create", options.challenge, options.rpId)
        val (signature, verified) = consent(keySupport, source)
        val authData = authenticatorData(options.rpId, verified)
        val sig = sign(signature, authData, clientData)

        if (!credentialStore.save(options.accountId, options.credentialType, source)) {
            throw UnknownException("The credential store did not save the new credential")
        }
        WAKLogger.d(TAG, "created credential ${ByteArrayUtil.toHex(source.id)} for ${options.rpId}")

        val attestation = "{\"fmt\":\"$ATTESTATION_FORMAT\",\"alg\":${source.alg}," +
            "\"credentialId\":\"${b64(source.id)}\",\"publicKey\":\"${b64(source.encodedPublicKey)}\"," +
            "\"authData\":\"${b64(authData)}\",\"sig\":\"${b64(sig)}\"}"
        PublicKeyCredential(
            id = b64(source.id),
            rawId = b64(source.id),
            response = AuthenticatorAttestationResponse(
                clientDataJSON = b64(clientData),
                attestationObject = b64(attestation.toByteArray(Charsets.UTF_8))
            )
        )
    }

    /**
     * Signs the challenge with a stored credential: with an empty options.credentialType, the
     * first of options.allowCredentials the store has; otherwise the one stored for the account
     * and type, which must then be among allowCredentials when that list is not empty. Throws
     * NotAllowedException when there is none.
     */
    suspend fun get(
        options: PublicKeyCredentialRequestOptions
    ): PublicKeyCredential<AuthenticatorAssertionResponse> = reportingErrors {
        val allowed = options.allowCredentials.map { it.id }.filter { it.isNotEmpty() }
        val found = if (options.credentialType.isEmpty()) {
            allowed.firstNotNullOfOrNull { credentialStore.lookup(it, "") }
        } else {
            credentialStore.lookup(options.accountId, options.credentialType)
        }
        val source = found
            ?.takeIf { options.allowCredentials.isEmpty() || ByteArrayUtil.toHex(it.id) in allowed }
            ?: throw NotAllowedException("No credential on this device is allowed")
        if (options.rpId.isNotEmpty() && source.rpId != options.rpId) {
            throw NotAllowedException("The credential belongs to another relying party")
        }
        val keySupport = KeySupportChooser(requireUserAuthentication).choose(listOf(source.alg))
            ?: throw NotAllowedException("The credential's algorithm ${source.alg} is not supported")

        val clientData = clientDataJSON("webauthn.get", options.challenge, source.rpId)
        val (signature, verified) = consent(keySupport, source)
        val authData = authenticatorData(source.rpId, verified)
        val sig = sign(signature, authData, clientData)
        WAKLogger.d(TAG, "signed with credential ${ByteArrayUtil.toHex(source.id)}")

        PublicKeyCredential(
            id = b64(source.id),
            rawId = b64(source.id),
            response = AuthenticatorAssertionResponse(
                clientDataJSON = b64(clientData),
                authenticatorData = b64(authData),
                signature = b64(sig),
                userHandle = source.userHandle
            )
        )
    }

    /**
     * The signature to sign with and whether the user was verified: the consent UI's when there
     * is one; else one made here, unless user authentication is required.
     */
    private suspend fun consent(
        keySupport: KeySupport,
        source: PublicKeyCredentialSource
    ): Pair<Signature, Boolean> {
        consentUI?.let { return it.showBiometricUI(source).first to true }
        if (requireUserAuthentication) {
            throw NotAllowedException("User verification is required but there is no consent UI")
        }
        return keySupport.createSignature(source.privateKey()) to false
    }

    /** Lets the client's own errors and coroutine cancellation through; wraps anything else. */
    private inline fun <T> reportingErrors(block: () -> T): T = try {
        block()
    } catch (e: Exception) {
        when (e) {
            is CancellationException, is BiometricException, is CancelledException,
            is NotAllowedException, is TimeoutException, is UnknownException -> throw e
            else -> {
                WAKLogger.w(TAG, "failed: $e")
                throw UnknownException(e.message ?: e.toString(), e)
            }
        }
    }

    companion object {
        private const val TAG = "WebAuthnClient"
        private const val ATTESTATION_FORMAT = "stand-in-es256"
        private const val CREDENTIAL_ID_LENGTH = 32
        private const val FLAG_USER_PRESENT = 0x01
        private const val FLAG_USER_VERIFIED = 0x04

        private val random = SecureRandom()

        /**
         * A client over the app's [credentialStore]. With [consentUI] null it signs without
         * asking anyone, which [requireUserAuthentication] forbids (NotAllowedException).
         */
        fun create(
            requireUserAuthentication: Boolean,
            consentUI: UserConsentUI?,
            credentialStore: CredentialStoreInterface
        ): WebAuthnClient = WebAuthnClient(requireUserAuthentication, consentUI, credentialStore)

        private fun b64(bytes: ByteArray) = ByteArrayUtil.encodeBase64URL(bytes)

        private fun sha256(bytes: ByteArray): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(bytes)

        private fun clientDataJSON(type: String, challenge: String, rpId: String): ByteArray =
            ("{\"type\":${jsonString(type)},\"challenge\":${jsonString(challenge)}," +
                "\"origin\":${jsonString("https://$rpId")}}").toByteArray(Charsets.UTF_8)

        private fun authenticatorData(rpId: String, userVerified: Boolean): ByteArray {
            val flags = FLAG_USER_PRESENT or (if (userVerified) FLAG_USER_VERIFIED else 0)
            // rpIdHash, flags, then a sign count of 0 in 4 big-endian bytes
            return sha256(rpId.toByteArray(Charsets.UTF_8)) + byteArrayOf(flags.toByte(), 0, 0, 0, 0)
        }

        private fun sign(signature: Signature, authData: ByteArray, clientData: ByteArray): ByteArray {
            signature.update(authData)
            signature.update(sha256(clientData))
            return signature.sign()
        }

        private fun jsonString(text: String): String = buildString {
            append('"')
            for (c in text) when {
                c == '"' || c == '\\' -> append('\\').append(c)
                c < ' ' -> append("\\u%04x".format(c.code))
                else -> append(c)
            }
            append('"')
        }
    }
}
