/*
 * Encrypts a 21-character string with EtNetAESUtils, then decrypts its hex output on its own. It
 * reopens the encrypted preferences file, reads the stored key string and runs
 * AES/ECB/PKCS5Padding from the JDK's SunJCE provider, so the test fails if the mode, padding, hex
 * case or stored key differ from what encrypt used.
 */
package com.gallatia.mobile.utils

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class EtNetAESUtilsTest {

    @Test
    fun encryptGivesUppercaseHexOfAesEcbThatTheStoredKeyDecrypts() {
        // This must come before EtNetAESUtils is built, because Robolectric has no AndroidKeyStore
        // for MasterKey to use.
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val plain = "user01|20240506093015"

        val hex = EtNetAESUtils(context).encrypt(plain)

        // Two AES blocks: 21 bytes plus PKCS#7 padding.
        assertTrue(hex, hex.matches(Regex("[0-9A-F]{64}")))
        // Tink decrypts this file's entries with the master key that FakeAndroidKeyStore's map
        // still holds, because that map outlives each preferences instance.
        val prefs = EncryptedSharedPreferences.create(
            context,
            "SHARED_PREFERENCES_ETNET_AES",
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // The AES key is the UTF-8 bytes of the stored string, so the string's byte length sets
        // the key size.
        val key = prefs.getString("ETNET_AES_SECRET_KEY", null)!!.toByteArray(Charsets.UTF_8)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding", "SunJCE")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        // Each pair of hex digits becomes one byte; toByte wraps values above 127 into negative
        // bytes, which is what the cipher expects.
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals(plain, String(cipher.doFinal(bytes), Charsets.UTF_8))
    }
}
