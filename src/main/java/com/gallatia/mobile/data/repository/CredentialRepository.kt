package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.db.CredentialDao
import com.gallatia.mobile.data.model.db.Credential
import java.util.Date
import webauthnkit.core.authenticator.internal.CredentialStoreInterface
import webauthnkit.core.authenticator.internal.PublicKeyCredentialSource
import webauthnkit.core.util.ByteArrayUtil
import webauthnkit.core.util.WAKLogger

class CredentialRepository(private val credentialDao: CredentialDao) : CredentialStoreInterface {
    override fun a(accountId: String, type: String): PublicKeyCredentialSource? {
        // An empty type means the credential is looked up by key; any other type looks it up by
        // account id, and the type value itself is never passed on.
        return if(type == "") credentialDao.getCredentialByKey(accountId)?.run {
            PublicKeyCredentialSource.a(content)
        }
        else credentialDao.getCredential(accountId)?.run {
            PublicKeyCredentialSource.a(content)
        }
    }

    override fun b(accountId: String, type: String, source: PublicKeyCredentialSource): Boolean {
        // Any exception, including one from the insert, makes this return false instead of
        // propagating.
        return kotlin.runCatching {
            // Encoded form of the source; stored as empty when encoding fails
            val encoded = try {
                source.b()?.let { ByteArrayUtil.a(it) }
            } catch (e: Exception) {
                WAKLogger.b(PublicKeyCredentialSource.g, "failed to encode Base64: " + e.localizedMessage)
                null
            }
            // A source that failed to encode is still inserted, with the creation time taken at
            // insert.
            credentialDao.insert(Credential(
                ByteArrayUtil.d(source.b),
                accountId,
                type,
                source.c,
                encoded ?: "",
                Date()
            ))
        }.isSuccess
    }

    /**
     * The update uses only accountId and type; oldUserId is not used.
     */
    override fun c(oldUserId: String?, accountId: String, type: String) {
        credentialDao.update(accountId, type)
    }
}
