/*
 * Acts as a setter for one Compose MutableState, with caseIndex choosing the type expected from
 * p1: String, Boolean, Long, nullable Uri or nullable String. Most cases cast and store p1, then
 * return Unit. Cases 21 and 22 shorten strings, and cases 25 and 26 treat the state as a set of
 * string ids. A value of the wrong type throws ClassCastException at the cast.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState

class StateUpdater7(
    private val caseIndex: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as Boolean
            2 -> state.value = p1 as Boolean
            3 -> state.value = p1 as Boolean
            4 -> state.value = p1 as Boolean
            5 -> state.value = p1 as Boolean
            6 -> state.value = p1 as Boolean
            7 -> state.value = p1 as Boolean
            8 -> state.value = p1 as Boolean
            9 -> state.value = p1 as Boolean
            10 -> state.value = p1 as String
            11 -> state.value = p1 as Long
            12 -> state.value = p1 as String
            13 -> state.value = p1 as String
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as Uri?
            18 -> state.value = p1 as String?
            19 -> state.value = p1 as String
            20 -> state.value = p1 as Boolean
            // Keeps at most the first 2,100,000 characters; shorter input is stored whole.
            21 -> state.value = (p1 as String).take(2_100_000)
            // Same cut, but at 4,000 characters.
            22 -> state.value = (p1 as String).take(4_000)
            23 -> state.value = p1 as Boolean
            24 -> state.value = p1 as Boolean
            // The state must already hold a Set<String>. A new id is added at the end, and
            // take(20) keeps the first 20 in iteration order. With 20 ids already selected, a 21st
            // id is dropped and the set stays as it was.
            25 -> {
                val id = p1 as String
                val selected = state.value as Set<String>
                // Toggles the id; the selection keeps at most 20 entries.
                state.value = if (selected.contains(id)) selected - id else (selected + id).take(20).toSet()
            }
            // Only read case: it returns whether p1 is in the set as a Boolean, not Unit.
            26 -> return (state.value as Set<String?>).contains(p1 as String?)
            27 -> state.value = p1 as String
            28 -> state.value = p1 as String
            else -> state.value = p1 as String
        }
        return Unit
    }
}
