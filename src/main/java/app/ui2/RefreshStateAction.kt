/*
 * Runs a no-argument refresh that picks its target counter from the message state. A null message
 * targets the retry counter and a non-null one targets the page counter. The variant changes only
 * how the retry counter is bumped in the null case; both variants treat the page counter the same
 * way.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CommonUtils

// Variant 0 backs the OPL admin screen refresh, any other value the system error screen refresh.
class RefreshStateAction(
    private val messageState: MutableState<Any?>,
    private val retryCounter: MutableIntState,
    private val pageCounter: MutableIntState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val statusFilterOptions = OplAdminUi.statusFilterOptions
                // The cast lets null through but throws ClassCastException if the state holds a
                // non-string value.
                val message = messageState.value as String?
                if (message == null) {
                    // For example, a retry counter at 2 is set to 3.
                    OplAdminUi.setCounter(retryCounter, retryCounter.intValue + 1)
                } else {
                    CommonUtils.skipBy(v0.a0_2.of(pageCounter), 1)
                }
            }
            else -> {
                val readFilterOptions = SystemErrorScreen.readFilterOptions
                val message = messageState.value as String?
                if (message == null) {
                    CommonUtils.skipBy(v0.a0_2.of(retryCounter), 1)
                } else {
                    CommonUtils.skipBy(v0.a0_2.of(pageCounter), 1)
                }
            }
        }
    }
}
