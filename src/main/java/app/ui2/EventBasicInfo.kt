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

/** The event's title, organizer, summary and description. */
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
    }
}
