/*
 * Renders the event's practical information for visitors as a titled section: a semibold heading
 * over the text of event.practicalInfo, shown as it is.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicCatalogEventDto

/** Practical information for visitors of the event. */
@Composable
fun EventPracticalInfo(event: PublicCatalogEventDto) {
    // The vertical padding sets the section apart from its neighbours, and the 4 dp spacing sits
    // between the heading and the text.
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Praktické informace", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        Text(event.practicalInfo)
    }
}
