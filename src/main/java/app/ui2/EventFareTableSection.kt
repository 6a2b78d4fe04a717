/*
 * Renders the fare table as a heading and one full-width outlined button. Each click builds a
 * UiActionRunner with code 23, the context and the event, and invokes it; the section keeps no
 * state.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.PublicCatalogEventDto

/** The event's fare table: a button that opens its PDF (UiActionRunner 23). */
@Composable
fun EventFareTableSection(context: Context, event: PublicCatalogEventDto) {
    // The vertical padding separates this section from its neighbours in the detail list.
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Ceník jízdného", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
        // A new runner is built on every click, so it always gets the current event. Nothing
        // disables the button, so each repeated tap invokes the action again.
        OutlinedButton(
            onClick = { UiActionRunner(23, context, event).invoke() },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Otevřít ceník (PDF)")
        }
    }
}
