/*
 * Backs both JCA services with one shared map from alias to key. The generator's engineGenerateKey
 * stores each key under the alias taken from its spec, and the keystore answers lookups,
 * deletions, aliases and counts from that same map, so a key made through one service is found
 * through the other. Load and store do nothing and certificates are never kept, so the map is the
 * only storage.
 */
package com.gallatia.mobile.utils

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * An in-memory "AndroidKeyStore" JCA provider for Robolectric, which has none: the keystore and
 * the AES key generator that MasterKey and EncryptedSharedPreferences (Tink) use. Keys are plain
 * JCE AES keys held for the life of the JVM. Call [install] before building anything that makes
 * a MasterKey (EtNetAESUtils, and through it the DI graph).
 */
object FakeAndroidKeyStore {
    /**
     * This map is shared by every FakeKeyStore and FakeAesKeyGenerator instance. Being a
     * ConcurrentHashMap, it stays consistent when different threads put and read keys.
     */
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        // The name check keeps a repeated call from registering a second provider. The one
        // registration then lasts for the whole JVM, together with the keys in the map.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeProvider())
    }

    /**
     * The JCA finds these classes by the names put here and creates them by reflection with
     * no-argument constructors, so both nested classes need public no-argument constructors.
     */
    class FakeProvider : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for tests") {
        init {
            put("KeyStore.AndroidKeyStore", FakeKeyStore::class.java.name)
            put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
        }
    }

    class FakeAesKeyGenerator : KeyGeneratorSpi() {
        // Read by reflection: the provider stays registered across Robolectric sandboxes, each
        // with its own KeyGenParameterSpec class.
        private var alias: String? = null
        private var keySize = 0

        /**
         * The two inits without a spec throw, because a key here needs the alias and the size that
         * only a spec carries.
         */
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Null params fail here with IllegalStateException from checkNotNull.
            val spec = checkNotNull(params)
            // getKeystoreAlias and getKeySize are looked up by name at run time. A spec class
            // without these getters fails with NoSuchMethodException.
            alias = spec.javaClass.getMethod("getKeystoreAlias").invoke(spec) as String
            keySize = spec.javaClass.getMethod("getKeySize").invoke(spec) as Int
        }

        override fun engineGenerateKey(): SecretKey {
            val alias = checkNotNull(alias) { "not initialised" }
            // SunJCE makes a plain AES key of the spec's size, for example 256 bits for an
            // AES256_GCM MasterKey. It replaces any key already stored under the same alias.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(keySize) }.generateKey()
            keys[alias] = key
            return key
        }
    }

    class FakeKeyStore : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is stored, so each call for a present alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The keys are copied to a list first, so the enumeration is a snapshot that later puts
         * and removes leave unchanged.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Loading succeeds without doing anything, so the KeyStore.load call that must come before
         * any other use works with a null stream.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }
}
