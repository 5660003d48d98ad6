package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.db.CredentialDao
import com.gallatia.mobile.data.model.db.Credential
import com.gallatia.mobile.data.model.fido.AssertionOptionsResponse
import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsResponse
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import java.util.Date
import webauthnkit.core.authenticator.internal.CredentialStoreInterface
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource
import webauthnkit.core.authenticator.internal.ui.UserConsentUI
import webauthnkit.core.client.WebAuthnClient
import webauthnkit.core.data.AuthenticatorAssertionResponse
import webauthnkit.core.data.AuthenticatorAttestationResponse
import webauthnkit.core.data.AuthenticatorTransport
import webauthnkit.core.data.PublicKeyCredential
import webauthnkit.core.data.PublicKeyCredentialCreationOptions
import webauthnkit.core.data.PublicKeyCredentialDescriptor
import webauthnkit.core.data.PublicKeyCredentialRequestOptions
import webauthnkit.core.data.UserVerificationRequirement
import webauthnkit.core.util.ByteArrayUtil
import webauthnkit.core.util.WAKLogger

/**
 * The FIDO credentials of this device, kept in the credential table, and the WebAuthn client
 * over them. A biometric credential (type = its FidoBioAuthType name) is kept under the account
 * id; the password credential that registers the device (type "") under its credential id in hex,
 * the key the client looks it up by.
 */
class CredentialRepository(private val credentialDao: CredentialDao) : CredentialStoreInterface {

    /** The store the WebAuthn client keeps its credential sources in. */
    val credentialStore: CredentialStoreInterface get() = this

    override fun lookup(accountId: String, type: String): PublicKeyCredentialSource? {
        // An empty type means the credential is looked up by key (its id in hex); any other type
        // looks it up by account id, and the type value itself is never passed on.
        return if(type == "") credentialDao.getCredentialByKey(accountId)?.run {
            PublicKeyCredentialSource.fromBase64(content)
        }
        else credentialDao.getCredential(accountId)?.run {
            PublicKeyCredentialSource.fromBase64(content)
        }
    }

    override fun save(accountId: String, type: String, source: PublicKeyCredentialSource): Boolean {
        // Any exception, including one from the insert, makes this return false instead of
        // propagating.
        return kotlin.runCatching {
            // Encoded form of the source; stored as empty when encoding fails
            val encoded = try {
                ByteArrayUtil.encodeBase64URL(source.toByteArray())
            } catch (e: Exception) {
                WAKLogger.w(PublicKeyCredentialSource.TAG, "failed to encode Base64: " + e.localizedMessage)
                null
            }
            val idHex = ByteArrayUtil.toHex(source.id)
            // A source that failed to encode is still inserted, with the creation time taken at
            // insert.
            credentialDao.insert(Credential(
                idHex,
                if (type == "") idHex else accountId,
                type,
                source.rpId,
                encoded ?: "",
                Date()
            ))
        }.isSuccess
    }

    /**
     * The update uses only accountId and type; oldUserId is not used.
     */
    override fun update(oldAccountId: String?, accountId: String, type: String) {
        credentialDao.deleteByAccountAndType(accountId, type)
    }

    /** The account's biometric credential on this device, or null. */
    fun getCredentialById(accountId: String): Credential? = credentialDao.getCredential(accountId)

    /** Drops the account's biometric credentials; the device's password credential stays. */
    fun deleteCredential(accountId: String) = credentialDao.deleteCredential(accountId)

    /**
     * Signs the server's challenge with this device's credential: the account's biometric one
     * (asking [consentUI]) when [type] is given, else the password credential among the allowed
     * ones. The allowed ids arrive as URL-safe Base64; ids that fail to decode become empty.
     */
    suspend fun getAssertion(
        accountId: String,
        options: AssertionOptionsResponse?,
        type: FidoBioAuthType?,
        consentUI: UserConsentUI?
    ): PublicKeyCredential<AuthenticatorAssertionResponse> {
        val requestOptions = PublicKeyCredentialRequestOptions(
            accountId,
            type?.name ?: "",
            options?.challenge ?: "",
            options?.rpId ?: "",
            UserVerificationRequirement.Required
        ).apply {
            allowCredentials = options?.allowCredentials?.map {
                PublicKeyCredentialDescriptor(
                    it.id?.let { id -> runCatching { ByteArrayUtil.toHex(ByteArrayUtil.decodeBase64URL(id)) }.getOrNull() } ?: "",
                    listOf(AuthenticatorTransport.Internal)
                )
            } ?: emptyList()
        }
        return WebAuthnClient.create(type != null, consentUI, credentialStore).get(requestOptions)
    }

    /**
     * Makes a new credential for [accountId] from the server's attestation options: a biometric
     * one of [type] (the user verified through [consentUI]), or with no type the device's
     * password credential.
     */
    suspend fun createCredential(
        accountId: String,
        options: MakeCredentialOptionsResponse,
        type: FidoBioAuthType?,
        consentUI: UserConsentUI?
    ): PublicKeyCredential<AuthenticatorAttestationResponse> {
        val creationOptions = PublicKeyCredentialCreationOptions(
            accountId,
            type?.name ?: "",
            options.challenge ?: "",
            options.rp?.id ?: "",
            options.user?.id ?: "",
            if (type != null) UserVerificationRequirement.Required else UserVerificationRequirement.Discouraged,
            options.pubKeyCredParams?.mapNotNull { it.alg }?.takeIf { it.isNotEmpty() }
                ?: listOf(PublicKeyCredentialCreationOptions.COSE_ALGORITHM_ES256)
        )
        return WebAuthnClient.create(type != null, consentUI, credentialStore).create(creationOptions)
    }
}
