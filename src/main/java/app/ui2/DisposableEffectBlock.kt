/*
 * Serves as a Compose DisposableEffect body. When run, it builds a lifecycle observer chosen by
 * count, attaches it to the owner's lifecycle and returns a LifecycleDisposable holding that owner
 * and observer. Counts 0 to 2 each get a ResumeOnceObserver with a fresh flag set to true, and any
 * other count gets its observer from C2.a_2.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.effects.LifecycleDisposable
import kotlin.jvm.internal.Ref

/**
 * count selects the observer kind and the matching disposal code passed to LifecycleDisposable.
 */
class DisposableEffectBlock(
    private val lifecycleOwner: LifecycleOwner,
    private val block: ApiClient,
    private val count: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    // Registers a listener on the owner and returns the result that unregisters it on dispose
    override operator fun invoke(r: DisposableEffectScope): DisposableEffectResult {
        return when (count) {
            0 -> {
                // A new mutable box is made on each run, so every effect run starts from its own
                // true value and passes the observer a flag it can read and change.
                val paused = Ref.BooleanRef()
                paused.element = true
                // The observer receives the same index as count, 0 in this branch.
                val observer = ResumeOnceObserver(paused, block, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // Disposal codes follow count one to one: count 0 gives 10, and count 2 gives 12.
                LifecycleDisposable(10, lifecycleOwner, observer)
            }
            1 -> {
                val paused = Ref.BooleanRef()
                paused.element = true
                val observer = ResumeOnceObserver(paused, block, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleDisposable(11, lifecycleOwner, observer)
            }
            2 -> {
                val paused = Ref.BooleanRef()
                paused.element = true
                val observer = ResumeOnceObserver(paused, block, 2)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleDisposable(12, lifecycleOwner, observer)
            }
            else -> {
                // Any count outside 0..2, such as 3 or -1, lands here with code 13; no flag is
                // created, and C2.a_2 receives the fixed value 1 together with block.
                val observer = C2.a_2(1, block)
                lifecycleOwner.lifecycle.addObserver(observer)
                LifecycleDisposable(13, lifecycleOwner, observer)
            }
        }
    }
}
