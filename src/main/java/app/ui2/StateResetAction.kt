/*
 * Packs many zero-argument callbacks into one class, with kind choosing what invoke writes to
 * state. Most kinds store a fixed value (true, false, null or a MainTab); kinds 1 and 2 step
 * through ViewMode entries and kind 18 toggles between two tabs. The secondary constructor adds a
 * second holder, which only the else branch clears.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import studio.design.ViewMode

/**
 * Kinds 0 to 28 have their own branches; any other value falls to else.
 */
class StateResetAction(val kind: Int, val state: MutableState<Any?>) : Function0<Unit> {
    /**
     * Stays null under the primary constructor, so the else branch then clears only state.
     */
    private var other: MutableState<Any?>? = null

    /** ManagedEventScreen2's selection reset (kind 29): the selection's start [state] and end [other] are both cleared. */
    constructor(state: MutableState<Any?>, other: MutableState<Any?>, kind: Int) : this(kind, state) { this.other = other }

    override fun invoke() {
        when (kind) {
            0 -> { state.value = true }

            // Steps to the next entry, staying on the current one at the end.
            1 -> {
                // The cast throws if state holds null or a non-ViewMode value; at the last entry
                // ordinal + 1 is out of range and getOrElse keeps current.
                val current = state.value as ViewMode
                state.value = ViewMode.entries.getOrElse(current.ordinal + 1) { current }
            }

            // Steps to the previous entry, staying on the current one at the start.
            2 -> {
                // At ordinal 0 the index -1 is out of range, so getOrElse keeps current.
                val current = state.value as ViewMode
                state.value = ViewMode.entries.getOrElse(current.ordinal - 1) { current }
            }

            3 -> { state.value = true }

            4 -> { state.value = false }

            5 -> { state.value = null }

            6 -> { state.value = null }

            7 -> { state.value = false }

            8 -> { state.value = false }

            9 -> { state.value = null }

            10 -> { state.value = null }

            11 -> { state.value = null }

            12 -> { state.value = null }

            13 -> { state.value = null }

            14 -> { state.value = true }

            15 -> { state.value = true }

            16 -> { state.value = true }

            17 -> { state.value = MainTab.PROFILE }

            18 -> {
                // GALLERY becomes RIDES; any other value, null included, becomes GALLERY.
                state.value =
                    if (state.value == MainTab.GALLERY) MainTab.RIDES else MainTab.GALLERY
            }

            19 -> { state.value = true }

            20 -> { state.value = MainTab.RIDES }

            21 -> { state.value = MainTab.GALLERY }

            22 -> { state.value = MainTab.RESERVATIONS }

            23 -> { state.value = MainTab.REQUESTS }

            24 -> { state.value = MainTab.PROFILE }

            25 -> { state.value = false }

            26 -> { state.value = null }

            27 -> { state.value = false }

            28 -> { state.value = null }

            else -> { state.value = null; other?.value = null }
        }
    }
}
