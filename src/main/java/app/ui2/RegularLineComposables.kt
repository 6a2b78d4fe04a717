/*
 * Holds one RegularLineDetailDto and a section index and draws that single section of the line
 * detail in Compose. To show the whole detail, the caller needs one instance per index. The status
 * string decides both the status colour and the publish label.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.RegularLineDetailDto

class RegularLineComposables(
    val d: RegularLineDetailDto,
    val index: Int
) {
    /**
     * Renders one part of a regular line detail, chosen by [index]: 0 the summary card body,
     * 1 the train list, 2 the validation errors, anything else the publish button label.
     */
    @Composable
    fun Content() {
        when (index) {
            0 -> {
                Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        d.statusLabel,
                        color = if (d.status == "active") AppVersion.activeColor else AppVersion.inactiveColor,
                        fontWeight = FontWeight.Bold
                    )
                    Text(d.routeSummary)
                    // Shows the calendar name followed by its validFrom and validUntil values,
                    // joined by "až".
                    Text("${d.calendar.name} · ${d.calendar.validFrom} až ${d.calendar.validUntil}")
                    Text(
                        "Revize ${d.revision}; synchronizováno ${d.syncedRevision}",
                        color = AppVersion.secondaryColor
                    )
                }
            }
            1 -> {
                // Each train gets its own full-width card. Its body is drawn by
                // DetailScreenContent(6, t), invoked with the card's ColumnScope.
                d.trains.forEach { t ->
                    Card(Modifier.fillMaxWidth()) { DetailScreenContent(6, t)(this) }
                }
                // Shown only when the list is empty, so cards and this message never appear
                // together.
                if (d.trains.isEmpty()) {
                    Text("Zatím není připravený žádný spoj.")
                }
            }
            2 -> {
                // With no validation errors this section draws nothing.
                d.validationErrors.forEach { e ->
                    Text("• $e", color = AppVersion.errorColor)
                }
            }
            else -> {
                Text(
                    if (d.status == "paused") "Znovu zveřejnit linku" else "Zveřejnit linku"
                )
            }
        }
    }
}
