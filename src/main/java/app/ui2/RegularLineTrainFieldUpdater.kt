/*
 * Applies one form edit to a shared MutableState<Any?>, with kind deciding how the incoming value
 * is read. Kinds 1 to 12 replace the RegularLineTrainRequest held in the state with a copy that
 * changes one field. Every other kind overwrites the whole state with the raw String or Boolean.
 * Each instance is bound to one kind and one state, so the caller must pair them so that the state
 * holds the type that kind expects.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineTrainRequest

/**
 * Writes one edited value of the regular-line train form into [state];
 * [kind] selects which value it is.
 */
class RegularLineTrainFieldUpdater(val kind: Int, val state: MutableState<Any?>) : (Any?) -> Unit {
    /**
     * For kinds 1 to 12 the state must already hold a RegularLineTrainRequest, or the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0, 13 to 28 and the else branch overwrite the whole state with the raw value.
            0 -> state.value = p1 as String
            1 -> {
                // A blank entry leaves the field unset.
                state.value = (state.value as RegularLineTrainRequest).copy(
                    consistId = (p1 as String).ifBlank { null },
                )
            }
            // The List<Long> casts check only that p1 is a List, because element types are erased.
            2 -> state.value = (state.value as RegularLineTrainRequest).copy(dispatcherIds = p1 as List<Long>)
            3 -> state.value = (state.value as RegularLineTrainRequest).copy(inspectorIds = p1 as List<Long>)
            4 -> state.value = (state.value as RegularLineTrainRequest).copy(driverIds = p1 as List<Long>)
            // Only capacity accepts null; the other Int casts throw on null.
            5 -> state.value = (state.value as RegularLineTrainRequest).copy(reservationCapacity = p1 as Int?)
            6 -> state.value = (state.value as RegularLineTrainRequest).copy(maxTicketsPerReservation = p1 as Int)
            7 -> state.value = (state.value as RegularLineTrainRequest).copy(ticketValidFromOffsetMinutes = p1 as Int)
            8 -> state.value = (state.value as RegularLineTrainRequest).copy(ticketValidUntilOffsetMinutes = p1 as Int)
            // Turning reservations off also closes them; turning them on keeps
            // the current open state.
            9 -> state.value = (state.value as RegularLineTrainRequest).copy(
                reservationsEnabled = p1 as Boolean,
                reservationsOpen = if (p1) (state.value as RegularLineTrainRequest).reservationsOpen else false,
            )
            10 -> state.value = (state.value as RegularLineTrainRequest).copy(reservationsOpen = p1 as Boolean)
            11 -> state.value = (state.value as RegularLineTrainRequest).copy(isPublished = p1 as Boolean)
            12 -> state.value = (state.value as RegularLineTrainRequest).copy(supportEnabled = p1 as Boolean)
            13 -> state.value = p1 as String
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String
            18 -> state.value = p1 as String
            19 -> state.value = p1 as String
            20 -> state.value = p1 as String
            21 -> state.value = p1 as String
            // Longer input is cut to its first 155 characters.
            22 -> state.value = (p1 as String).take(155)
            23 -> state.value = p1 as String
            24 -> state.value = p1 as String
            25 -> state.value = p1 as Boolean
            26 -> state.value = p1 as Boolean
            27 -> state.value = p1 as Boolean
            // Every kind above 28 also lands in the Boolean branch.
            28 -> state.value = p1 as Boolean
            else -> state.value = p1 as Boolean
        }
    }
}
