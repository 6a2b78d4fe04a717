/*
 * Acts as a click handler whose `mode` selects one of several edits over seven shared
 * `MutableState` slots, and each slot means something different per mode. Modes 0 and 1 behave
 * identically: they clear `detail` and hand the other six states to `resetPendingRequest`. Mode 2
 * starts a blank recurring-service request, and mode 3 undoes one seat-layout edit. The remaining
 * modes delegate to `applyLayoutChange` with different argument orders.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRecurringServiceWriteRequest

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class RecurringServiceFormAction(
    private val detail: MutableState<Any?>,
    private val onDone: MutableState<Any?>,
    private val isLast: MutableState<Any?>,
    private val state: MutableState<Any?>,
    private val state2: MutableState<Any?>,
    private val state3: MutableState<Any?>,
    private val state4: MutableState<Any?>,
    private val mode: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> {
                detail.value = null
                MainScreenContent2.resetPendingRequest(onDone.typed(), isLast.typed(), state.typed(), state2.typed(), state3.typed(), state4.typed())
            }
            1 -> {
                detail.value = null
                MainScreenContent2.resetPendingRequest(onDone.typed(), isLast.typed(), state.typed(), state2.typed(), state3.typed(), state4.typed())
            }
            2 -> {
                // `validUntil` is one month later via `plusMonths`, which clamps to the last valid
                // day, so the 31st moving into a 30-day month becomes the 30th. `weekdays` holds
                // today's ISO number, where 1 is Monday and 7 is Sunday.
                val today = LocalDate.now()
                detail.value = null
                onDone.value = ManagedRecurringServiceWriteRequest(
                    name = "",
                    validFrom = today.toString(),
                    validUntil = today.plusMonths(1).toString(),
                    calendarMode = "rule",
                    weekdays = listOf(today.dayOfWeek.value),
                    excludeCzechHolidays = false,
                )
                // The rest of the form is reset around the new request, and `state2` is set to
                // true rather than cleared.
                isLast.value = emptyList<Any?>()
                state.value = null
                state2.value = true
                state3.value = null
                state4.value = null
            }
            3 -> {
                // `detail` must hold a `List` of `SeatLayoutEditing`; an empty list leaves every
                // state unchanged.
                val current = detail.value as List<SeatLayoutEditing>
                if (!current.isEmpty()) {
                    // `detail` works as a stack, and the last edit is popped. Its rows and columns
                    // go back into `isLast` and `state` as text (rows 12 becomes "12"), and then
                    // the dirty flag is set.
                    val edit = current.last() as SeatLayoutEditing
                    onDone.value = edit
                    detail.value = current.dropLast(1)
                    isLast.value = edit.rows.toString()
                    state.value = edit.columns.toString()
                    state2.value = null
                    state3.value = null
                    SeatLayoutScreens.setDirtyFlag(state4, true)
                }
            }
            4 -> {
                val mapper = DtoIdMapper(12)
                SeatLayoutScreens.applyLayoutChange(detail, onDone, isLast, state, state2, state3, state4, mapper)
            }
            else -> {
                // The states are passed rotated: `isLast` through `state4` come first and `detail`
                // and `onDone` last. A `ValueUpdateAction` over `detail` and `onDone` replaces the
                // mapper used in mode 4.
                val update = ValueUpdateAction(detail, onDone, 27)
                SeatLayoutScreens.applyLayoutChange(isLast, state, state2, state3, state4, detail, onDone, update)
            }
        }
    }
}
