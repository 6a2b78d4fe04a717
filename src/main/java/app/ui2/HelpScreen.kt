package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment

/** The form block ReservationContentLambda's kind 0 draws. */
object HelpScreen {
    /**
     * A form of what it is passed, enabled while [enabled]: the two texts as fields ([onFirstText], [onSecondText]),
     * the two flags as boxes ([onFirstFlag], [onSecondFlag]), [note] as a line, the items of [items] as chips (chosen
     * when [selection] holds them; a tap hands the item to [onPick]), the lines of [lines], and 'Potvrdit' ([onConfirm])
     * and 'Zrušit' ([onCancel]). The last two callbacks are handed in and not read. Guess: every word, and which value
     * goes with which callback, by their order.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderFormBlock(
        items: List<*>, lines: List<*>, firstText: String, onFirstText: M5.c_2, secondText: String, onSecondText: M5.c_2,
        firstFlag: Boolean, onFirstFlag: M5.c_2, secondFlag: Boolean, onSecondFlag: M5.c_2, note: String, selection: Set<*>,
        onPick: M5.c_2, enabled: Boolean, onConfirm: M5.a_2, onCancel: M5.a_2, sixth: M5.c_2, seventh: M5.c_2,
        composer: v0.n_2, changed: Int,
    ) = composeIn(composer) {
        Column {
            OutlinedTextField(firstText, { onFirstText.invoke(it) }, enabled = enabled)
            OutlinedTextField(secondText, { onSecondText.invoke(it) }, enabled = enabled)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(firstFlag, { onFirstFlag.invoke(it) }, enabled = enabled)
                Checkbox(secondFlag, { onSecondFlag.invoke(it) }, enabled = enabled)
            }
            if (note.isNotBlank()) Text(note)
            Row { items.forEach { item -> FilterChip(item in selection, { onPick.invoke(item) }, { Text(item.toString()) }, enabled = enabled) } }
            lines.forEach { Text(it.toString()) }
            Row {
                OutlinedButton({ onConfirm.invoke() }, enabled = enabled) { Text("Potvrdit") }
                OutlinedButton({ onCancel.invoke() }) { Text("Zrušit") }
            }
        }
    }
}
