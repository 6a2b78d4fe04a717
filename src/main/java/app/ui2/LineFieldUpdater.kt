package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FundraisingReportLineDto

/** Writes one field of a report line (1 label, 2 amount, any other the note) into the lines state. */
class LineFieldUpdater(
    private val lines: MutableState<Any?>,
    private val index: Int,
    private val field: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        @Suppress("UNCHECKED_CAST")
        val current = lines.value as List<FundraisingReportLineDto>
        val line = current[index]
        val changed = when (field) {
            1 -> line.copy(label = value)
            2 -> line.copy(amount = value)
            else -> line.copy(note = value)
        }
        lines.value = current.toMutableList().also { it[index] = changed }
    }
}
