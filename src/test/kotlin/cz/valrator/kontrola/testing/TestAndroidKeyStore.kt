/*
 * Replaces any provider registered as AndroidKeyStore with one whose two services share a single
 * map from alias to secret key. The AES key generator fills that map under the alias of the
 * KeyGenParameterSpec it was initialised with. The key store reads, writes, lists and deletes
 * entries of the same map. Store and load do nothing, so keys live only as long as the installed
 * provider, and each install starts with an empty map.
 */
package cz.valrator.kontrola.testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Robolectric has no AndroidKeyStore. This registers, for tests only, a JCA provider under that name
 * whose key store keeps secret keys in memory and whose AES key generator reads the alias and size from
 * the KeyGenParameterSpec, so MasterKey and EncryptedSharedPreferences run unchanged.
 */
object TestAndroidKeyStore {
    private const val NAME = "AndroidKeyStore"

    fun install() {
        // A provider left by an earlier Robolectric sandbox holds classes of another class loader.
        Security.removeProvider(NAME)
        Security.addProvider(KeyStoreProvider())
    }

    private class KeyStoreProvider : Provider(NAME, "1.0", "in-memory AndroidKeyStore for tests") {
        /**
         * Both services read and write this one map, and its insertion order decides the order in
         * which engineAliases lists the aliases.
         */
        val secretKeys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

        init {
            // newInstance is overridden because both classes need the shared map in their
            // constructor, so the class name given here is never used to build them.
            putService(object : Service(this, "KeyStore", NAME, MemoryKeyStore::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = MemoryKeyStore(secretKeys)
            })
            putService(object : Service(this, "KeyGenerator", "AES", AesKeyGenerator::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = AesKeyGenerator(secretKeys)
            })
        }
    }

    private class AesKeyGenerator(private val keys: MutableMap<String, SecretKey>) : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only the spec is kept: any other parameter type fails the cast, and random is not
            // used.
            spec = params as KeyGenParameterSpec
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            // The key material comes from the JDK's SunJCE AES generator at spec.keySize bits (for
            // example 256). Of the spec, only the alias and the size are read, and a key already
            // stored under the same alias is replaced.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            generator.init(spec.keySize)
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }

    private class MemoryKeyStore(private val keys: MutableMap<String, SecretKey>) : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Gives the time of the call, not the time the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a copy of the aliases, so later changes to the map do not affect an
         * enumeration already in use.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Nothing is written or read: a stream given to load is ignored, and the map keeps its
         * entries.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
