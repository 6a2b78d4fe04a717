/*
 * Bundles small platform services behind several bridge interfaces, such as wall-clock time, Mac
 * lookup, notification extraction, component rewrapping and background reference cleanup, plus
 * static helpers that build okio ByteStrings. The companion holds a mutable shared instance slot
 * and a DEFAULT object created when the class loads. Most methods delegate straight to an Android
 * or JDK call.
 */
package app.platform

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.util.Log
import bridge.BridgeData
import bridge.FeatureLogger
import bridge.NotificationDecoder
import okio.ByteString
import bytes.ByteUtils
import cleanup.CleanupReference
import cleanup.ReferenceCleanerHolder
import com.google.firebase.components.ComponentRegistrar
import components.CleanerStarter
import components.Component
import components.ComponentProcessor
import crypto.MacProvider
import deps.DependencyContainer
import factories.ComponentFactoryWrapper
import hexcodec.HexDigits
import lists.ListFactory
import markers.BridgeMarker
import messaging.NotificationData
import runnables.ResultTask
import time.TimeProvider
import workers.TaggedRunnable
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac

open class PlatformUtils : TimeProvider, NotificationDecoder, ComponentProcessor, MacProvider,
    ListFactory, CleanerStarter, FeatureLogger, BridgeMarker {

    companion object {
        @JvmField
        var instance: PlatformUtils? = null

        @JvmField
        val DEFAULT = PlatformUtils()

        @JvmStatic
        fun fromHexString(s: String): ByteString {
            // Each byte takes two hex characters, so an odd length cannot be decoded.
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(s[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(s[i * 2 + 1])
                // The first digit supplies the high four bits: if the two digits decode to 1 and
                // 15, the byte is 16 + 15 = 31.
                result[i] = (d2 + d1).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            val byteString = ByteString(s.toByteArray(Charsets.UTF_8))
            // Stores the source string on the ByteString alongside its bytes.
            byteString.utf8 = s
            return byteString
        }

        @JvmStatic
        fun fromBytes(array: ByteArray): ByteString {
            val length = array.size
            ByteUtils.checkOffsetAndCount(array.size, 0, length)
            // Copies the whole array, so later writes to the caller's array do not change the
            // ByteString.
            return ByteString(array.copyOfRange(0, length))
        }
    }

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    override fun processComponents(registrar: ComponentRegistrar): MutableList<Component<*>> {
        // Components with a null name are passed through unchanged. Named ones are rebuilt with
        // the same fields but with a ComponentFactoryWrapper that carries the name and the
        // original component.
        return (registrar.components as List<Component<*>>).mapTo(mutableListOf()) { component ->
            val name = component.name ?: return@mapTo component
            Component(
                name,
                component.providedInterfaces,
                component.dependencies,
                component.instantiation,
                component.type,
                ComponentFactoryWrapper(11, name, component),
                component.publishedEvents,
            )
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getMacInstance(algorithm: String, securityProvider: Provider?): Any = when (securityProvider) {
        // With no provider, the highest-priority installed provider is used. An unsupported
        // algorithm throws NoSuchAlgorithmException either way.
        null -> Mac.getInstance(algorithm)
        else -> Mac.getInstance(algorithm, securityProvider)
    }

    override fun logFeatureCheckFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    override fun toNotificationData(task: BridgeData): Any? {
        // Gives null when the Bundle has no "notification_data" Intent. The cast throws if
        // getData() is not a Bundle.
        return (task.getData() as Bundle).getParcelable<Intent>("notification_data")?.let {
            NotificationData(it)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun startCleaner(container: DependencyContainer): Any {
        val cleaner = ReferenceCleanerHolder()
        val action = ResultTask(3)
        // The reference and the cleaner thread share this queue and set.
        val queue = cleaner.queue
        val set = cleaner.set
        // Registers the holder's own reference, then starts the daemon cleaner thread.
        set.add(CleanupReference(cleaner, queue, set, action))
        val thread = Thread(TaggedRunnable(24, queue, set), "MlKitCleaner")
        // A daemon thread does not keep the process alive on exit.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun createEmptyList(): Any {
        // Returns a new list on each call.
        return ArrayList<Any?>()
    }
}
