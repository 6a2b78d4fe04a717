/*
 * Implements many unrelated callback and factory interfaces in one class. A kind code switches
 * behavior only in createComponent, createQueue and toString; the other overrides act the same for
 * every kind. The companion object holds the timeout queue logic. scheduleTimeout lazily creates a
 * sentinel head and a watchdog thread, then inserts a node into a list sorted by time left.
 * awaitTimeout waits on the shared condition and unlinks the first node once it is due. The
 * companion object also holds a class-file path filter and a piecewise-linear interpolation over
 * sorted sample arrays.
 */
package app.support

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.task.TaskExecutor
import app.ui2.TrainLocationSession
import app.util.Container
import callback.SessionCallback
import clock.ElapsedClock
import com.google.android.gms.tasks.OnFailureListener
import component.ComponentBinder
import component.ComponentKey
import component.ComponentRegistry
import crypto.EngineFactory
import executor.ExecutorSupplier
import factory.ComponentFactory
import modules.ModuleChecker
import modules.ModuleProbe
import modules.ModuleResult
import modules.WatchdogThread
import okio.AsyncTimeout
import okio.Path
import queue.QueueHolder
import queue.QueueSupplier
import scanner.ScannerOptionsBuilder
import scanner.ScannerOptionsProvider

import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class ServiceHub(val kind: Int) : ElapsedClock, SupportSQLiteOpenHelper.Factory, Shape, ModuleChecker, ExecutorSupplier, QueueSupplier, EngineFactory, OnFailureListener, SessionCallback, ComponentFactory {

    /**
     * elapsedRealtime keeps counting while the device sleeps, so this value is not the platform's
     * own uptimeMillis.
     */
    override fun uptimeMillis(): Long = SystemClock.elapsedRealtime()

    /**
     * Builds a framework-backed open helper by passing each field of the configuration through
     * unchanged.
     */
    override fun create(params: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelper(
            params.context,
            params.name,
            params.callback,
            params.useNoBackupDirectory,
            params.allowDataLossOnRecovery
        )

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(
        algorithm: String,
        provider: Provider?
    ): Any {
        // Uses the given provider when one is set and otherwise the default provider lookup; an
        // unsupported algorithm throws NoSuchAlgorithmException.
        val generator =
            provider?.let { KeyPairGenerator.getInstance(algorithm, it) } ?: KeyPairGenerator.getInstance(algorithm)
        return generator
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun onRequest(session: TrainLocationSession) {
        // Nothing to do.
    }

    /**
     * Each call creates a new single-thread executor, so two calls never share a thread.
     */
    override fun get(): Any = TaskExecutor(Executors.newSingleThreadExecutor())

    override fun checkModuleAvailability(context: Context, moduleId: String, availabilityChecker: ModuleProbe): ModuleResult {
        val result = ModuleResult()

        result.localVersion = availabilityChecker.getLocalVersion(context, moduleId)

        // A nonzero local version returns at once with selection -1, and the remote version is
        // never queried.
        if (result.localVersion != 0) {
            result.selection = -1
            return result
        }

        result.remoteVersion = availabilityChecker.getRemoteVersion(context, moduleId, true)

        // When both versions are 0, selection keeps whatever value ModuleResult starts with.
        if (result.remoteVersion != 0)
            result.selection = 1
        return result
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The rectangle covers the whole size from the origin; layout direction and density do not
        // change it.
        return Outline.Rectangle(Rect(Offset.Zero, size))
    }

    override fun createComponent(session: Container): Any = when (kind) {
        10 -> {
            // Kind 10 gets a provider for ComponentKey rather than an instance. Every other kind
            // looks up three instances and casts them, which throws if the container returns
            // another type.
            ComponentBinder(session.getProvider(ComponentKey::class.java))
        }
        else -> ScannerOptionsBuilder(
            session.get(ScannerOptionsProvider::class.java) as ScannerOptionsProvider,
            session.get(ComponentBinder::class.java) as ComponentBinder,
            session.get(ComponentRegistry::class.java) as ComponentRegistry
        )
    }

    override fun createQueue(): Any {
        return when (kind) {
            // Kind 7 gets an ArrayDeque; every other kind gets a QueueHolder.
            7 -> ArrayDeque<Any>()
            else -> QueueHolder(true)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 4 reports a fixed name; other kinds use the default object string.
            4 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun scheduleTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            // Create the head node and start the watchdog thread when the first timeout is scheduled.
            if (AsyncTimeout.head == null) {
                AsyncTimeout.head = AsyncTimeout()
                // isDaemon is set before start, so the watchdog thread does not keep the process
                // alive on its own.
                val watchdog = WatchdogThread("Okio Watchdog").apply { isDaemon = true }
                watchdog.start()
            }

            val nowNanos = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // With both limits the node fires at the earlier one: now 1000, timeoutNanos 500
                // and a deadline of 1300 give min(500, 300) + 1000 = 1300.
                node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - nowNanos) + nowNanos
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + nowNanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                // A node with neither a timeout nor a deadline must never be scheduled.
                throw AssertionError()
            }

            // Ordering compares times left relative to now instead of raw nanoTime values, so a
            // wrapping counter does not break the order.
            val remainingNanos = node.timeoutAt - nowNanos

            // Insert the node in front of the first node that times out later.
            var prev = AsyncTimeout.head!!
            while (true) {
                val next = prev.next
                // The loop stops only at a strictly later node, so a node with the same time left
                // goes after the existing ones.
                if (next == null || remainingNanos < next.timeoutAt - nowNanos) {
                    break
                }
                prev = next
            }

            node.next = prev.next
            prev.next = node

            // Only a new first node changes how long the watchdog should wait, so the condition is
            // signalled only then.
            if (prev === AsyncTimeout.head) {
                AsyncTimeout.condition.signal()
            }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            val node = AsyncTimeout.head!!.next

            if (node == null) {
                val startNanos = System.nanoTime()
                // With an empty list the watchdog waits up to the idle timeout; a newly scheduled
                // first node signals it early.
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                // Returns head only if the list stayed empty for the whole idle period; null tells
                // the caller that nothing is due and to check again.
                return if (AsyncTimeout.head!!.next == null && (System.nanoTime() - startNanos) >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    AsyncTimeout.head
                } else {
                    null
                }
            }

            val waitNanos = node.timeoutAt - System.nanoTime()

            // The first node is not due yet, so this waits until its time or a signal and returns
            // null for the caller to loop.
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // Unlinks the due node from the front and clears its next link, so it no longer points
            // into the list.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            // Mark the node as timed out.
            node.state = 2
            return node
        }

        @JvmStatic
        fun isNotClassFile(z: Path): Boolean =
            !z.name.endsWith(".class", true)

        @JvmStatic
        fun interpolate(a: Float, x: FloatArray, y: FloatArray): Float {
            val input = abs(a)
            val sign = sign(a)
            // Do a binary search to find the interval in x array.
            val index = Arrays.binarySearch(x, input)
            if (index >= 0) {
                // Exact hit: with x of 1, 2, y of 10, 30 and a of -2, the result is -30.
                return y[index] * sign
            } else {
                // Has to find the interval to interpolate.
                // If not found, binarySearch returns (-(insert point) - 1).
                // Convert it to the array index.
                val intervalIndex = -(index + 1) - 1
                // Check if input is outside the range x.
                if (intervalIndex >= x.size - 1) {
                    // return the last entry
                    val lastX = x[x.size - 1]
                    // Past the last x, the result follows the line through the origin and the last
                    // point: with the arrays above, a of 4 gives 30 / 2 * 4 = 60.
                    val lastY = y[x.size - 1]
                    // A last x of 0 would divide by zero, so 0 is returned instead.
                    if (lastX == 0f) {
                        return 0f
                    } else {
                        return lastY / lastX * a
                    }
                }
                val intervalStartX: Float
                val intervalEndX: Float
                val intervalStartY: Float
                val intervalEndY: Float

                // Below x[0], binarySearch returns -1, so intervalIndex is -1 and the segment
                // starts at (0, 0); with the arrays above, a of 0.5 gives 5.
                if (intervalIndex == -1) {
                    // If the index is -1, there is nothing before, so assume start x is 0.
                    intervalStartX = 0.0f
                    intervalEndX = x[0]
                    intervalStartY = 0.0f
                    intervalEndY = y[0]
                } else {
                    // Example: a of -1.5 gives binarySearch -2 and intervalIndex 0, so the segment
                    // runs from (1, 10) to (2, 30), the fraction is 0.5 and the result is (0.5 *
                    // 20 + 10) * -1 = -20.
                    intervalStartX = x[intervalIndex]
                    intervalEndX = x[intervalIndex + 1]
                    intervalStartY = y[intervalIndex]
                    intervalEndY = y[intervalIndex + 1]
                }
                // Equal endpoints would divide by zero, so the fraction is 0 and the start y is
                // used.
                val relativeFraction =
                    if (intervalStartX == intervalEndX) 0.0f else
                        (input - intervalStartX) / (intervalEndX - intervalStartX)
                // Clamping to 0..1 keeps the result between the segment's two y values.
                val fraction = max(0.0f, min(1.0f, relativeFraction))

                // Return the interpolated value.
                return (fraction * (intervalEndY - intervalStartY) + intervalStartY) * sign
            }
        }
    }
}
