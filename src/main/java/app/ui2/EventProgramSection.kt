/*
 * Renders the event's programme as a titled section: a semibold heading over
 * event.experienceProgram.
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

/** The event's programme. */
@Composable
fun EventProgramSection(event: PublicCatalogEventDto) {
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Program", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        // The text is shown unchanged, with no check for emptiness, so an empty programme still
        // shows its heading over a blank line.
        Text(event.experienceProgram)
    }
}
