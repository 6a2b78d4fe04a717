/*
 * Supplies the content of one lazy-list item on an administration detail screen, chosen by the
 * index i. For indexes 0 to 3 it hands a section title and an OplAdminEntryContent lambda to
 * OplAdminUi.showLabel. Any other index draws the status history directly. The class implements
 * the three-argument composable function shape (item scope, composer, changed flags), so it can be
 * passed where a lazy item's content lambda is expected.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.OplAdminEntryDto

class OplAdminEntrySection(
    private val entry: OplAdminEntryDto,
    private val i: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) = s0.callComposable(composer) {
        // Only 0, 1, 2 and 3 select labelled sections. Every other value, including negative ones,
        // falls through to the status history.
        when (i) {
            0 -> OplAdminUi.showLabel("Zadavatel", rememberComposableLambda(2035685223, true, OplAdminEntryContent(entry, 0)), composer, 54)
            1 -> OplAdminUi.showLabel("Zad\u00e1n\u00ed", rememberComposableLambda(-964863226, true, OplAdminEntryContent(entry, 1)), composer, 54)
            2 -> OplAdminUi.showLabel("Vyj\u00e1d\u0159en\u00ed k zam\u00edtnut\u00ed", rememberComposableLambda(-81791805, true, OplAdminEntryContent(entry, 2)), composer, 54)
            // The content object for this section is built with selector 4, not 3, and is handed
            // over as given.
            3 -> OplAdminUi.showLabel("Intern\u00ed pozn\u00e1mky", rememberComposableLambda(329555621, true, OplAdminEntryContent(entry, 4)), composer, 54)
            else -> {
                Text(
                    text = "Historie stav\u016f",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // Each history record becomes its own column followed by a divider. An empty
                // statusHistory leaves only the heading.
                for (history in entry.statusHistory) {
                    Column(
                        modifier = Modifier.fillMaxWidth(1f).padding(vertical = 9.dp),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = history.toStatusLabel,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = buildString {
                                // Produces the date alone when changedBy is null. With an author
                                // it produces the formatted date, a middle dot, then the author's
                                // name, for example a date followed by " · Jana".
                                append(formatDateTime(history.changedAt))
                                history.changedBy?.let { append(" · ${it.name}") }
                            },
                            color = OplAdminUi.lowColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Notes that are empty or contain only whitespace are skipped, so no blank
                        // line is drawn.
                        if (!history.note.isBlank()) {
                            Text(
                                text = history.note,
                            )
                        }
                    }
                    // Drawn after every record, including the last one.
                    HorizontalDivider()
                }
            }
        }
    }
}
