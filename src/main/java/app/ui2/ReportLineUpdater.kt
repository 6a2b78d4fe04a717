/*
 * Replaces the entry at a fixed index of a state-held list and writes a new list back into the
 * state. Kind 0 swaps the whole element for a new draft. Kinds 1, 2 and any higher kind copy the
 * report line at that index with a new label, note or amount. A fresh list is assigned each time
 * because mutating the held list in place would not notify the state's readers.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingReportLineDto

class ReportLineUpdater(
    private val linesState: MutableState<List<Any>>,
    private val index: Int,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val changed = value as BrakeVehicleDraft
                val lines = ArrayList(linesState.value)
                // ArrayList.set throws IndexOutOfBoundsException when index is outside the list.
                // The copy leaves the previous list untouched.
                lines[index] = changed
                linesState.value = lines
            }
            1 -> {
                val text = value as String
                val lines = ArrayList<Any>()
                for ((position, line) in (linesState.value as Iterable<Any>).withIndex()) {
                    // Only the element at index is cast, so other positions may hold any type. If
                    // index is past the end, for example 5 in a three-line list, all three lines
                    // are copied unchanged and nothing throws.
                    lines.add(if (position == index) (line as FundraisingReportLineDto).copy(label = text) else line)
                }
                linesState.value = lines
            }
            2 -> {
                val text = value as String
                val lines = ArrayList<Any>()
                for ((position, line) in (linesState.value as Iterable<Any>).withIndex()) {
                    lines.add(if (position == index) (line as FundraisingReportLineDto).copy(note = text) else line)
                }
                linesState.value = lines
            }
            else -> {
                val text = value as String
                val lines = ArrayList<Any>()
                for ((position, line) in (linesState.value as Iterable<Any>).withIndex()) {
                    lines.add(if (position == index) (line as FundraisingReportLineDto).copy(amount = text) else line)
                }
                linesState.value = lines
            }
        }
    }
}
