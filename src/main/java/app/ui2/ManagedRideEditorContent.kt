/*
 * Renders an editor form for adding or changing a ride date, where every editable value lives in a
 * MutableState handed in by the caller, so the form reads and writes that shared state and keeps
 * no form values of its own. Calling the instance draws either the bare form or, for any nonzero
 * mode, a surface that builds a second instance over the same states with mode 0 and draws that.
 * Edits flow straight into the states; Save then copies their current values into one
 * ManagedRideEditorResult for onConfirm, while Cancel calls onDismiss. Whether ride is null
 * decides add versus edit, which sets the headline, the publication warnings and the split option.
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import java.time.ZonedDateTime

/**
 * Holds references, not copies, of the caller's states, so a change made in the form is visible to
 * the caller at once and survives recomposition because the caller owns the state. A null ride
 * means a new date is being added.
 */
class ManagedRideEditorContent(
    private val ride: ManagedEventRideDto?,
    private val defaultTitle: String,
    private val startTime: MutableState<ZonedDateTime>,
    private val endTime: MutableState<ZonedDateTime>,
    private val validFrom: MutableState<ZonedDateTime>,
    private val validTo: MutableState<ZonedDateTime>,
    private val splitDialogShown: MutableState<Boolean>,
    private val formState: MutableState<CreationEventFormDto?>,
    private val readOnly: Boolean,
    private val trainSets: java.util.ArrayList<RideLegEditorDraft>,
    private val sections: MutableState<List<RideLegEditorDraft>>,
    private val reservedText: MutableState<String>,
    private val capacityText: MutableState<String>,
    private val publicBookingEnabled: MutableState<Boolean>,
    private val soldOutFlag: MutableState<Boolean>,
    private val publishedFlag: MutableState<Boolean>,
    private val dispatcherOptions: List<String>,
    private val selectedDispatchers: MutableState<Set<String>>,
    private val conductorOptions: List<String>,
    private val selectedConductors: MutableState<Set<String>>,
    private val driverOptions: List<String>,
    private val selectedDrivers: MutableState<Set<String>>,
    private val title: MutableState<String?>,
    private val routeText: MutableState<String?>,
    private val ticketsEnabledText: MutableState<String?>,
    private val reservationsOpen: MutableState<Boolean>,
    private val reservationTypes: List<String>,
    private val selectedReservationType: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (ManagedRideEditorResult) -> Unit,
    // 0 draws the editor form itself; any other value wraps the form in a dialog surface
    private val mode: Int
) {

    // Composes the editor; invoking an instance is the way to draw it, and both branches end up in
    // the mode 0 form.
    @Composable
    operator fun invoke() {
        // Mode 0 is the only branch that draws fields; the other branch reaches it through a
        // nested instance.
        if (mode == 0) {
            val dto = ride
            // The headline is the only text that tells adding (ride null) apart from editing an
            // existing ride.
            val headline = if (dto == null) "Přidat termín" else "Upravit termín"

            Column(modifier = Modifier.padding(18.dp)) {
                Text(headline, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
                if (dto != null) Text(dto.route, color = expiredColor, maxLines = 2)
                Spacer(Modifier.height(10.dp))

                // Weight 1 gives the scrolling part whatever height is left after the headline and
                // the button row, so Cancel and Save stay on screen however long the form grows.
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Falls back to defaultTitle whenever the title state holds null.
                    SectionTitle(title.value ?: defaultTitle)
                    // Publication issues appear only for an existing ride that is not yet
                    // published and has at least one issue; a new ride or a published one shows
                    // none.
                    if (dto != null && !dto.isPublished && dto.publicationIssues.isNotEmpty()) {
                        Surface(color = MaterialTheme.colorScheme.errorContainer) {
                            Text(dto.publicationIssues.joinToString("\n"))
                        }
                    }
                    // Each date field writes its picked value back into the matching shared state;
                    // the form itself does not check that end follows start or that validTo
                    // follows validFrom.
                    DateTimeField("Začátek jízdy", startTime.value) { startTime.value = it }
                    DateTimeField("Konec jízdy", endTime.value) { endTime.value = it }
                    DateTimeField("Jízdenky platí od", validFrom.value) { validFrom.value = it }
                    DateTimeField("Jízdenky platí do", validTo.value) { validTo.value = it }
                    Text("Trasa jízdy", fontWeight = FontWeight.SemiBold)
                    routeText.value?.let { Text(it, color = expiredColor) }
                    // With no form state or no composition advice, the chain yields an empty list
                    // and nothing is shown.
                    formState.value?.compositionAdvice?.findings.orEmpty().forEach { finding ->
                        Text("${finding.message} ${finding.advice}", color = expiredColor)
                    }
                    // Splitting is offered only while adding a new ride and only when the advice
                    // holds at least one split plan; an existing ride never gets the button.
                    if (dto == null && formState.value?.compositionAdvice?.splitPlans?.isNotEmpty() == true) {
                        // Clicking only sets the shared splitDialogShown flag to true; nothing is
                        // saved here.
                        OutlinedButton(
                            enabled = !readOnly,
                            onClick = { splitDialogShown.value = true },
                        ) { Text("Rozdělit jízdu") }
                        Text(
                            "Otevře se rozepsaný formulář s náhledem rozdělení. Nic se ještě neuloží.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }

                    // An empty section list shows a hint instead of cards.
                    if (sections.value.isEmpty()) Text("Zatím není vybraný žádný úsek.", color = expiredColor)
                    sections.value.forEachIndexed { index, leg ->
                        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                            // Numbering is one-based, so the first leg shows as "1." followed by
                            // the leg's text form.
                            Text("${index + 1}. $leg")
                        }
                    }
                    // Each click appends the first train set draft again, so two clicks add it
                    // twice; disabling the button on an empty list keeps first() from throwing.
                    OutlinedButton(
                        onClick = { sections.value = sections.value + trainSets.first() },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = trainSets.isNotEmpty(),
                    ) { Text("Přidat úsek") }

                    Text("Souprava", fontWeight = FontWeight.SemiBold)
                    // The box lets the dropdown anchor to the full-width button that opens it.
                    Box(modifier = Modifier.fillMaxWidth()) {
                        OutlinedButton(onClick = { reservationsOpen.value = true }, modifier = Modifier.fillMaxWidth()) {
                            Text(selectedReservationType.value)
                        }
                        // Dismissing the menu or picking an option both close it through the
                        // shared reservationsOpen flag; picking also stores the option as the
                        // selected type.
                        DropdownMenu(expanded = reservationsOpen.value, onDismissRequest = { reservationsOpen.value = false }) {
                            reservationTypes.forEach { option ->
                                DropdownMenuItem(
                                    text = { Text(option) },
                                    onClick = {
                                        selectedReservationType.value = option
                                        reservationsOpen.value = false
                                    },
                                )
                            }
                        }
                    }
                    // The heading shows the ride's stored reserved count, or 0 for a new ride,
                    // while the field below edits a separate text value.
                    Text("Rezervováno ${dto?.reserved ?: 0} míst", color = scheduledColor, fontWeight = FontWeight.SemiBold)
                    // The numeric keyboard only suggests digits; the value stays a raw string and
                    // is passed on unparsed in the result.
                    TextField(
                        value = reservedText.value,
                        onValueChange = { reservedText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Rezervovaná místa") },
                        supportingText = { Text("Počet již rezervovaných míst") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    // A capacity warning is shown only when an existing ride has one that is not
                    // blank.
                    dto?.capacityWarning?.takeIf { it.isNotBlank() }?.let { Text(it, color = scheduledColor) }
                    TextField(
                        value = capacityText.value,
                        onValueChange = { capacityText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Kapacita") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true,
                    )
                    LabeledSwitch("Přijímat veřejné rezervace", publicBookingEnabled.value) {
                        publicBookingEnabled.value = it
                    }
                    LabeledSwitch("Ručně označit jako vyprodáno", soldOutFlag.value) {
                        soldOutFlag.value = it
                    }
                    LabeledSwitch("Termín je zveřejněný", publishedFlag.value) { publishedFlag.value = it }
                    // Each person list writes the whole new selection set back into its state, and
                    // the second text is what shows when there is nobody to pick.
                    PersonList("Odpovědní dispečeři", "Spolek nemá aktivního dispečera.", dispatcherOptions, selectedDispatchers.value) { selectedDispatchers.value = it }
                    PersonList("Průvodčí", "Spolek nemá aktivního průvodčího.", conductorOptions, selectedConductors.value) { selectedConductors.value = it }
                    PersonList("Strojvedoucí", "Spolek nemá aktivního strojvedoucího.", driverOptions, selectedDrivers.value) { selectedDrivers.value = it }
                }

                // The button row sits outside the weighted scroll area so it is not scrolled away.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // In read-only mode both Cancel and Save are disabled, so the dialog cannot be
                    // closed from these buttons.
                    TextButton(onClick = onDismiss, enabled = !readOnly) { Text("Zrušit") }
                    Spacer(Modifier.width(8.dp))
                    // Save reads every state at click time, so the result holds whatever the user
                    // last entered, with sections, reservation type and the three person sets as
                    // they stand; ride is passed as given, null for a new date.
                    Button(
                        enabled = !readOnly,
                        onClick = {
                            onConfirm(
                                ManagedRideEditorResult(
                                    ride = dto,
                                    title = title.value,
                                    startTime = startTime.value,
                                    endTime = endTime.value,
                                    validFrom = validFrom.value,
                                    validTo = validTo.value,
                                    reservedText = reservedText.value,
                                    capacityText = capacityText.value,
                                    publicBookingEnabled = publicBookingEnabled.value,
                                    soldOut = soldOutFlag.value,
                                    published = publishedFlag.value,
                                    sections = sections.value,
                                    reservationType = selectedReservationType.value,
                                    dispatchers = selectedDispatchers.value,
                                    conductors = selectedConductors.value,
                                    drivers = selectedDrivers.value,
                                )
                            )
                        },
                    ) { Text("Uložit") }
                }
            }
        } else {
            // The surface takes the full width and 92 percent of the available height, giving the
            // form a bounded height to split between its scroll area and buttons.
            Surface(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.92f),
                shape = MaterialTheme.shapes.medium,
                tonalElevation = 8.dp,
            ) {
                // The nested instance receives the very same state objects, so edits in it reach
                // the caller directly; the literal 0 makes it draw the form rather than wrap
                // itself again.
                ManagedRideEditorContent(
                    ride, defaultTitle, startTime, endTime, validFrom, validTo, splitDialogShown, formState,
                    readOnly, trainSets, sections, reservedText, capacityText, publicBookingEnabled, soldOutFlag,
                    publishedFlag, dispatcherOptions, selectedDispatchers, conductorOptions, selectedConductors,
                    driverOptions, selectedDrivers, title, routeText, ticketsEnabledText, reservationsOpen,
                    reservationTypes, selectedReservationType, onDismiss, onConfirm, 0
                )()
            }
        }
    }
}
