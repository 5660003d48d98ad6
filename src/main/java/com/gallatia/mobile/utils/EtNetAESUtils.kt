/*
 * Encrypts strings with AES under a key kept in encrypted SharedPreferences and returns the
 * ciphertext as uppercase hex. Each construction opens the preference file through a
 * Keystore-backed master key and writes the key string into it. encrypt reads that string back by
 * name, so both places must use the same preference name. The companion registers Bouncy Castle
 * once, when the class is first initialized, if no BC provider exists.
 */
package com.gallatia.mobile.utils

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.Security
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

/**
 * EtNet AES 加密預設使用SharedPreference保存
 */
class EtNetAESUtils(context: Context) {

    private val preferences: SharedPreferences
    
    init {
        val storageKey = "SHARED_PREFERENCES_ETNET_AES"
        val secretKey = "ETNET_AES_SECRET_KEY"
        // The master key is a 256-bit AES-GCM key kept in the Android Keystore under a fixed
        // alias.
        val masterKey = MasterKey.Builder(context)
                .setKeyGenParameterSpec(
                        KeyGenParameterSpec.Builder(
                                "_androidx_security_master_key_",
                                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                                .setKeySize(256)
                                .build()
                )
                .build()

        // Preference names are encrypted with deterministic AES-SIV, so lookups by name still
        // work, while values use AES-GCM.
        preferences = EncryptedSharedPreferences.create(
                context,
                storageKey,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        );
        preferences.edit {
            putString(secretKey, "AES_KEY_16_BYTES")
        }
    }
    
    fun encrypt(plainText: String): String {
        // The UTF-8 byte length of the stored string sets the AES key size; it must be 16, 24 or
        // 32, or cipher.init throws.
        return preferences.getString("ETNET_AES_SECRET_KEY", "")!!
                .let { key ->
                    val skeySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
                    val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
                    val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
                    val sb = StringBuffer()
                    // Each byte is masked to 0..255 and written as two uppercase hex digits: -1
                    // becomes FF and 10 becomes 0A. With PKCS7 padding the ciphertext is a
                    // multiple of 16 bytes, so a 5-byte input gives 16 bytes, or 32 hex
                    // characters.
                    for (i in encrypted.indices) {
                        var stmp = Integer.toHexString(encrypted[i].toInt() and 0xFF)
                        if (stmp.length == 1) stmp = "0" + stmp
                        sb.append(stmp.uppercase(Locale.ROOT))
                    }
                    sb.toString()
                }
    }

    companion object {
        init {
            // AES/ECB/PKCS7Padding (the same bytes as PKCS5Padding for AES) is served on Android
            // by its own providers, including one named "BC"; a bare JVM has none, so Bouncy
            // Castle is added only where no "BC" is registered.
            if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
                Security.addProvider(BouncyCastleProvider())
            }
        }
    }

}
