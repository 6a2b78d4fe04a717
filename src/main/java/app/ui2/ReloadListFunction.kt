/*
 * Holds every argument of RecurringScheduleComponents.reloadList so the reload can be handed
 * around as a plain no-argument function and run later with the same scope, state holders, key and
 * day.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

// Function reference to reloadList; both variants make the same call.
internal class ReloadListFunction(
    private val coroutineScope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val app: M131Application,
    private val key: String,
    private val day: String,
    private val target: MutableState<Int>,
    val method: Int
) : () -> Unit {
    override fun invoke() {
        // Only 0 selects the first branch, and every other value, including negatives, takes the
        // else branch.
        when (method) {
            0 -> RecurringScheduleComponents.reloadList(
                coroutineScope,
                loading,
                error,
                app,
                key,
                day,
                target
            )
            else -> RecurringScheduleComponents.reloadList(
                coroutineScope,
                loading,
                error,
                app,
                key,
                day,
                target
            )
        }
    }

}
