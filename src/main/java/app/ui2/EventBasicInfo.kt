/*
 * Lays out an event's public details in one padded column with 6 dp between rows: the title, the
 * organizer's name in the secondary colour, the summary and description only when they are not
 * blank, one line of flag labels, and a reservation contact line. Rows with nothing to show are
 * left out rather than drawn empty.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicCatalogEventDto

/**
 * The event's title, organizer, summary and description, its flags and its reservation contact
 * (the texts EventDetailItems shows for them).
 */
@Composable
fun EventBasicInfo(event: PublicCatalogEventDto) {
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(event.title, style = MaterialTheme.typography.headlineSmall)
        Text(event.organization.name, color = secondaryTextColor)
        if (event.summary.isNotBlank()) {
            Text(event.summary)
        }
        if (event.description.isNotBlank()) {
            Text(event.description)
        }
        // Each true flag adds its label in this fixed order, so familyFriendly and dogAllowed
        // together give "Pro rodiny · Psi"; with no flag set, no row is drawn.
        val flags = buildList {
            if (event.flags.familyFriendly) add("Pro rodiny")
            if (event.flags.refreshmentsAvailable) add("Občerstvení")
            if (event.flags.eveningRide) add("Večerní jízda")
            if (event.flags.wheelchairAccessible) add("Bezbariérové")
            if (event.flags.bicycleAllowed) add("Jízdní kola")
            if (event.flags.strollerAllowed) add("Kočárky")
            if (event.flags.dogAllowed) add("Psi")
        }
        if (flags.isNotEmpty()) Text(flags.joinToString(" · "))
        event.reservationContact?.let { c ->
            val line = listOfNotNull(c.email, c.phone).filter { it.isNotBlank() }.joinToString(" · ")
            if (line.isNotBlank()) {
                Text("Rezervace${c.organization?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: ""}: $line", color = secondaryTextColor)
            }
        }
    }
}
