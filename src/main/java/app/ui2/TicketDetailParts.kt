package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.TicketWorkshopDto

/*
 * The ticket screen that TicketDetailContent composes again and the progress row of RouteSearchInvoker,
 * written from those calls (they exist nowhere else): each shows what it is passed. Guesses: the labels,
 * which of the two plain callbacks is the way back, and that the progress value sits in the passed range.
 */

/** The ticket screen's model, passed through TicketScreens.ticketScreen; the calls read no member of it. */
class TicketScreenModel

/** A ticket screen: its title and texts, the workshop's organisation and counts, the passed slots; 'Zpět' and 'Obnovit'. */
@Composable
internal fun TicketScreenPanel(
    title: String?, texts: List<String?>, modifier: Modifier, workshop: TicketWorkshopDto?, status: ReservationStatus?,
    items: List<*>?, slots: List<Function2<*, *, *>?>, onBack: () -> Any?, onRefresh: () -> Any?,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val lines = texts + listOfNotNull(
            workshop?.let { "${it.organization.name}: ${it.templates.size} šablon, ${it.events.size} akcí, ${it.packages.size} balíčků" },
            status?.label,
            items?.let { "Položek: ${it.size}" },
        )
        PassedPanel(title, lines, "Zpět" to onBack, "Obnovit" to onRefresh)
        @Suppress("UNCHECKED_CAST")
        slots.forEach { (it as? (Composer, Int) -> Unit)?.invoke(currentComposer, 0) }
    }
}

/** A labelled progress row: [value] as a share of [range], the label and value above it, then [content]. */
@Composable
internal fun ProgressRow(label: String, value: Double, range: ClosedFloatingPointRange<Float>, content: Function3<*, *, *, *>?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("$label: $value")
        val span = range.endInclusive - range.start
        LinearProgressIndicator(progress = { if (span > 0f) ((value.toFloat() - range.start) / span).coerceIn(0f, 1f) else 0f })
        @Suppress("UNCHECKED_CAST")
        (content as? (Any?, Composer, Int) -> Unit)?.invoke(this, currentComposer, 0)
    }
}
