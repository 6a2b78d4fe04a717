/*
 * Draws a timetable panel: a heading, then either a spinner while loading or a scrollable list of
 * route cards under a contact line, then a row of action buttons. The route list, the subtitle and
 * the two selection flags live in MutableState holders owned by the caller. They are read here and
 * handed to each card and to the confirm handler, so changes made through the cards are what
 * saveTimetableRoute sees when confirm is pressed. Every button requires isLocked to be false.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedEventTimetableDto

@Composable
fun TimetableRouteContent(
    title: String,
    isLoading: Boolean,
    defaultText: String,
    subtitleState: MutableState<String?>,
    routesState: MutableState<List<RouteLeg>>,
    readOnly: Boolean,
    isLocked: Boolean,
    routeSelectionState: MutableState<Boolean?>,
    routeActionState: MutableState<Boolean?>,
    onPrimaryAction: () -> Unit,
    onRouteAction: ((ManagedEventTimetableDto?) -> Unit)?,
    onSecondaryAction: () -> Unit,
    event: ManagedEventTimetableDto?,
    onEventAction: ((ManagedEventTimetableDto) -> Unit)?
) {
    // The panel fills the full width but only 96% of the available height.
    Surface(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(0.96f),
        shape = MaterialTheme.shapes.medium
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(text = "Jízdní řád", style = MaterialTheme.typography.headlineSmall)
            Text(title, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))

            if (isLoading) {
                // weight(1f) gives the spinner, or the list in the other branch, all height left
                // over after the headings, which keeps the button row at the bottom.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.weight(1f).fillMaxWidth()
                ) {
                    CircularProgressIndicator()
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                ) {
                    // A null subtitle falls back to defaultText.
                    ContactSection(subtitleState.value ?: defaultText)
                    // With an empty list the placeholder is the only route content, because the
                    // loop below draws no cards.
                    if (routesState.value.isEmpty()) {
                        Text("Akce zatím nemá trasu s jízdním řádem.")
                    }
                    // Each card gets its position together with the whole routesState holder
                    // rather than only its own leg.
                    routesState.value.forEachIndexed { index, route ->
                        Card(
                            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                        ) {
                            TripStopCardContent(
                                route,
                                readOnly,
                                v0.V_2.of(routesState),
                                index,
                                isLocked,
                                v0.V_2.of(routeSelectionState),
                                v0.V_2.of(routeActionState)
                            ).e(null, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
                        }
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.End,
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
            ) {
                TextButton(
                    onClick = onPrimaryAction,
                    enabled = !isLocked
                ) { Text("Uložit") }
                // The edit button appears only when no route callback is supplied. Even then it
                // stays disabled until an event is present.
                if (onRouteAction == null) {
                    val enabledSecondary = !isLocked && event != null
                    TextButton(onClick = onSecondaryAction, enabled = enabledSecondary) { Text("Upravit") }
                }
                // The remembered lambda is rebuilt only when one of these five references changes.
                // Because it reads the state holders when clicked, it always saves their current
                // values rather than values captured at composition.
                val onConfirm = remember(routeSelectionState, routesState, subtitleState, onRouteAction, onEventAction) {
                    {
                        saveTimetableRoute(onRouteAction, onEventAction, routeSelectionState, routesState, subtitleState)
                    }
                }
                // Confirm needs an unlocked panel and either an event or a route callback. For
                // example, with isLocked false, event null and onRouteAction set, it is enabled.
                // With onRouteAction null as well, it is disabled.
                val enabledConfirm = !isLocked && (event != null || onRouteAction != null)
                Button(onClick = onConfirm, enabled = enabledConfirm) { Text("Potvrdit") }
            }
        }
    }
}
