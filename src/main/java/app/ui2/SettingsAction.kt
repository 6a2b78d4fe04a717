/*
 * Wraps one of two settings actions as a no-argument function chosen by kind. The public
 * constructor stores a Context and a launcher with a caller-supplied kind for the notification
 * toggle. The internal constructor fixes kind 2 and stores a tariff selector and a back callback
 * in the same two slots for fare validation. The slots are typed Any and are cast back in invoke,
 * so each kind works only with what its constructor stored.
 */
package app.ui2

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

class SettingsAction private constructor(private val kind: Int, private val state2: MutableState<Any?>, private val context: Any, private val launcher: Any, private val pendingState: MutableState<Any?>) : () -> Unit {

    internal constructor(state: MileageTariffSelector, onBack: () -> Unit, state2: MutableState<Any?>, pendingState: MutableState<Any?>) :
        this(2, state2, state, onBack, pendingState)

    /**
     * Only kinds 0 and 1 work with this constructor. Any other kind reaches the tariff branch,
     * where casting a Context to MileageTariffSelector throws ClassCastException.
     */
    constructor(state2: MutableState<Any?>, context: Context, launcher: ManagedActivityResultLauncher<*, *>, pendingState: MutableState<Any?>, kind: Int) :
        this(kind, state2, context, launcher, pendingState)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 make the same call with the same arguments.
                BookingScreenUtils.toggleNotifications(
                    context = context as Context,
                    launcher = launcher as ManagedActivityResultLauncher<*, *>,
                    state = state2,
                    pendingState = pendingState
                )
            }
            1 -> {
                BookingScreenUtils.toggleNotifications(
                    context = context as Context,
                    launcher = launcher as ManagedActivityResultLauncher<*, *>,
                    state = state2,
                    pendingState = pendingState
                )
            }
            else -> {
                // In this branch the context slot holds the tariff selector and the launcher slot
                // holds the back callback, both placed there by the internal constructor.
                FareComposables.validateAndDismiss(state = context as MileageTariffSelector, launcher = launcher as Function0<Unit>, state2 = state2, pendingState = pendingState)
            }
        }
    }
}
