/*
 * Draws one card in one of two layouts, and the constructor picks which: a read-only step header
 * or an editable fundraising report line. Each constructor fixes mode and stores its inputs in the
 * untyped data and extra fields, which render casts back to the right types for that mode. In the
 * editable layout, every field change and the remove button go through the shared lines state at
 * this card's index; the line object itself is only read.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingReportLineDto

class FundraisingLineCard {
    /**
     * The first constructor sets 0 for the step layout and the second sets 1 for the report-line
     * layout; render treats any value other than 0 as a report line.
     */
    val mode: Int
    val index: Int
    val data: Any?
    val extra: Any?

    constructor(index: Int, description: String, steps: List<*>) {
        this.mode = 0
        this.index = index
        this.data = steps
        this.extra = description
    }

    constructor(line: FundraisingReportLineDto, lines: MutableState<Any?>, index: Int) {
        this.mode = 1
        this.data = line
        this.extra = lines
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() {
        when (mode) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    val steps = data as List<*>
                    val size = steps.size
                    // steps[index] throws IndexOutOfBoundsException unless index is below
                    // steps.size. The header shows index + 1, so index 0 of three steps reads as
                    // step 1 of 3.
                    val step = steps[index]
                    Text(
                        "Krok ${index + 1} z $size \u00b7 $step",
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(extra as String)
                }
            }

            else -> {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    val line = data as FundraisingReportLineDto
                    // This is an unchecked cast, so it holds whatever state the second constructor
                    // received; a wrong content type only fails where the value is later read.
                    val lines = extra as MutableState<Any?>
                    // Each callback is remembered with lines and index as keys, so recomposition
                    // reuses the same updater until the card gets another state or position. The
                    // third argument differs per field: 1 for label, 2 for amount, 3 for note.
                    OutlinedTextField(
                        value = line.label,
                        onValueChange = remember(lines, index) { LineFieldUpdater(lines, index, 1) },
                        modifier = Modifier.fillMaxWidth(),
                        label = FundraisingLabels.lineLabel,
                    )
                    AmountField(
                        label = "\u010c\u00e1stka",
                        value = line.amount,
                        onValueChange = remember(lines, index) { LineFieldUpdater(lines, index, 2) },
                    )
                    OutlinedTextField(
                        value = line.note,
                        onValueChange = remember(lines, index) { LineFieldUpdater(lines, index, 3) },
                        modifier = Modifier.fillMaxWidth(),
                        label = FundraisingLabels.noteLabel,
                    )
                    // The remove action is also keyed on lines and index, so a card that shifts
                    // position after a removal gets a fresh action carrying its new index.
                    TextButton(
                        onClick = remember(lines, index) { { ReportLineAction(index, v0.V_2.of<Any?>(lines)).a(); Unit } },
                        content = FundraisingLabels.removeLabel,
                    )
                }
            }
        }
    }
}
