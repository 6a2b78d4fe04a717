package effects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui2.RegularFareViewModel
import app.ui2.TicketLayoutViewModel
import kotlin.jvm.internal.Ref

/**
 * Reloads a screen's data each time the screen is resumed: kind 2 refreshes the regular fares of
 * a [RegularFareViewModel], kind 3 reloads the layout of a [TicketLayoutViewModel]. While
 * [skipNext] is set, one resume is skipped (the first resume, when the data was just loaded).
 */
class EffectListener(
    private val kind: Int,
    private val skipNext: Ref.BooleanRef,
    private val target: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        if (skipNext.element) {
            skipNext.element = false
            return
        }
        when (kind) {
            2 -> (target as RegularFareViewModel).launchAction { refresh(false) }
            else -> (target as TicketLayoutViewModel).launchLoad { load(false) }
        }
    }
}
