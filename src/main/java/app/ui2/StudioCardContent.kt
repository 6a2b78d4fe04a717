/*
 * Shows a card naming the selected event. For users with a management role, while the document
 * workspace is not yet ready, it also shows a button that requests a new draft by writing the
 * caller's states.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.StudioIdentityDto

/** Graphics card for the selected event; offers draft creation to management roles. */
@Composable
internal fun StudioCardContent(
    eventTitle: String?,
    newDraftTitle: MutableState<String?>,
    documentWorkspaceReady: MutableState<Boolean>,
    identity: MutableState<StudioIdentityDto?>,
    creating: MutableState<Boolean>,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                "Grafika pro akci",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // A null or blank title falls back to a generic label.
            Text(eventTitle?.takeIf { !it.isBlank() } ?: "Vybraná akce")
            Text(
                "Nový návrh dostane název akce. " +
                    "Hotový A4 plakát lze předat, jakmile server akci nabídne mezi cíli.",
            )
            // A null identity compares as not true, so the button stays hidden until the identity
            // has loaded.
            if (!documentWorkspaceReady.value && identity.value?.let { AiSettingsScreens.hasManagementRole(it) } == true) {
                Button(
                    {
                        // The draft title is copied from eventTitle as is, so it may be null or
                        // blank here even though the header shows a fallback.
                        newDraftTitle.value = eventTitle
                        creating.value = true
                    },
                    Modifier.fillMaxWidth(),
                ) {
                    Text("Vytvořit")
                }
            }
        }
    }
}
