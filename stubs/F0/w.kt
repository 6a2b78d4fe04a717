// Stands for androidx.compose.runtime.snapshots.Snapshot.Companion (R8-minified name): the inlined body of Snapshot.withoutReadObservation.
package F0

import androidx.compose.runtime.snapshots.Snapshot

/**
 * The library's non-observable enter/restore calls are internal to Compose, so the read in between
 * runs in the current snapshot as it is: it reads the same value, only the read may be observed.
 */
object w {
    /** The current thread's snapshot; [e] is its read observer. */
    class Current(val snapshot: Snapshot) {
        fun e(): ((Any) -> Unit)? = null
    }

    fun c(): Current? = null

    fun d(current: Current?): Snapshot? = current?.snapshot

    fun f(current: Current?, previous: Snapshot?, observer: ((Any) -> Unit)?) {
    }
}
