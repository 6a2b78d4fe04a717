package app.ui2

import androidx.lifecycle.LifecycleEventObserver
import kotlin.jvm.internal.Ref

/** Lifecycle observers built for DisposableEffectBlock. */
object C2 {
    /** A plain observer: every resume runs [target]'s task of [kind] (no skipped first resume). */
    fun a_2(kind: Int, target: ApiClient): LifecycleEventObserver =
        ResumeOnceObserver(Ref.BooleanRef(), target, kind)
}
