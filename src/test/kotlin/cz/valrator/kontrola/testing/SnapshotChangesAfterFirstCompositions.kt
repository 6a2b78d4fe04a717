package cz.valrator.kontrola.testing

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot

/**
 * Hands each applied state change to the app's compositions once more, on the main thread after the message that runs
 * (as a phone's recomposer, dispatched on the main thread, takes it up).
 *
 * The test rule's recomposer resumes inline (an unconfined test dispatcher) on the thread that applies a change: on an
 * HTTP client's thread, or on the main thread while a new composition (a dialog, a list's row, a view attached) is being
 * composed outside a test frame. It then hands the change only to the compositions it knows, and a composition is known
 * only once its first composition has ended; a new composition that read the state before the change kept the old
 * value, not invalidated (the screen waited for in vain while the app's state had moved on).
 */
internal object SnapshotChangesAfterFirstCompositions {
    private var observer: ObserverHandle? = null

    fun install() {
        observer?.dispose()
        val main = Handler(Looper.getMainLooper())
        observer = Snapshot.registerApplyObserver { changed, _ ->
            val values = changed.toSet()
            main.post { compositions().forEach { it.recordModificationsOf(values) } }
        }
    }

    fun uninstall() {
        observer?.dispose()
        observer = null
    }

    private val knownCompositions = Recomposer::class.java.getDeclaredMethod("access\$getKnownCompositions", Recomposer::class.java)

    /** The compositions of the running recomposers (the rule's), read from the recomposer, which keeps them private. */
    private fun compositions(): List<ControlledComposition> = Recomposer.runningRecomposers.value.flatMap { info ->
        val recomposer = info.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }.get(info)
        @Suppress("UNCHECKED_CAST")
        knownCompositions.invoke(null, recomposer) as List<ControlledComposition>
    }
}
