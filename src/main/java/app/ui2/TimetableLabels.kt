/*
 * Supplies fixed Czech labels and messages as reusable composable content, picked by an integer
 * index. Each instance implements Function2, so code holding it as a plain two-argument function
 * can run it with a Composer. Content maps indices 0 to 14 to a single Text and any other index to
 * a route warning with an icon. The companion holds shared named instances for indices 0 to 12.
 * Indices 13 and 14 and the warning are reached only by building an instance directly.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning

class TimetableLabels(val index: Int) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) =
        (@Composable { Content() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 1)

    @Composable
    private fun Content() {
        // An index outside 0 to 14, such as -1 or 15, does not fail. It shows the route warning
        // block.
        when (index) {
            0 -> Text("Sloupce")
            1 -> Text("Smazat plánek?")
            2 -> Text("Název plánku")
            3 -> Text("Začít číslem")
            4 -> Text("Barva #RRGGBB")
            5 -> Text("Neuložené úpravy budou zahozeny.")
            6 -> Text("Nepublikovaný koncept se odstraní. Publikovaná historie použitá v soupravách zůstane bezpečně zachovaná.")
            7 -> Text("Řady")
            8 -> Text("Název kategorie")
            9 -> Text("Číslo vybraného místa")
            10 -> Text("Popisek vybavení")
            11 -> Text("Opustit rozpracovaný plánek?")
            12 -> Text("Krok")
            13 -> Text("+ den")
            14 -> Text("Kapacita rezervací")
            else -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The icon has no content description, so accessibility services announce only
                    // the warning text.
                    Icon(Icons.Filled.Warning, null, tint = RouteDetailContent.warningColor)
                    Text(
                        "Trasa nepoužívá aktivní verzi své železniční sítě nebo vyžaduje přepočet. Technický podklad proto nepovažujte za aktuální.",
                        Modifier.weight(1f), color = RouteDetailContent.warningColor, fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
    companion object {
        @JvmField val columnsLabel = TimetableLabels(0)
        @JvmField val deletePlanQuestion = TimetableLabels(1)
        @JvmField val planNameLabel = TimetableLabels(2)
        @JvmField val startNumberLabel = TimetableLabels(3)
        @JvmField val colorLabel = TimetableLabels(4)
        @JvmField val discardChangesMessage = TimetableLabels(5)
        @JvmField val deleteConceptMessage = TimetableLabels(6)
        @JvmField val rowsLabel = TimetableLabels(7)
        @JvmField val categoryNameLabel = TimetableLabels(8)
        @JvmField val placeNumberLabel = TimetableLabels(9)
        @JvmField val equipmentDescriptionLabel = TimetableLabels(10)
        @JvmField val leaveDraftQuestion = TimetableLabels(11)
        @JvmField val stepLabel = TimetableLabels(12)

        /** The name SettingItemTable reads for the message under leaveDraftQuestion. */
        @JvmField val fieldRLabel = discardChangesMessage
    }
}
