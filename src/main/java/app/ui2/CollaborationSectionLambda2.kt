/*
 * Renders the add-co-organizer form of an event collaboration dashboard and wires its button to
 * AddCoOrganizerAction. The kind dropdown switches the form between choosing a registered
 * organization from the dashboard's choices and typing guest details; the note field and button
 * appear in both modes. Each field reads a shared MutableState and writes back through a
 * remembered StateUpdateCallbacks with its own case number, so the states carry the form across
 * recompositions and into the submit action. invokeItem places the form inside a
 * CollaborationSection by building a fresh instance and calling invokeSection there.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

/**
 * All form values live in caller-owned states typed Any?; invokeSection casts kind, guest name,
 * phone, contact name, section, note and guest ticket to non-null String, so those states must
 * hold strings before the first composition, while the organization state may be null.
 */
internal class CollaborationSectionLambda2(
    private val kindState: MutableState<Any?>,
    private val guestTicketState: MutableState<Any?>,
    private val dashboard: EventCollaborationDashboardDto,
    private val organizationState: MutableState<Any?>,
    private val guestNameState: MutableState<Any?>,
    private val contactPhoneState: MutableState<Any?>,
    private val contactNameState: MutableState<Any?>,
    private val sectionState: MutableState<Any?>,
    private val noteState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val extraState: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val resultState: MutableState<Any?>,
    private val application: M131Application,
    private val eventId: String,
    private val selectedOrgState: MutableState<Any?>,
    private val searchState: MutableState<Any?>,
    private val extraStateD: MutableState<Any?>,
    private val caseId: Int,
) {
    @Composable
    internal fun invokeSection(
        scope: ColumnScope,
    ) {
        // Options pair a stored value with its Czech label, so kindState holds "organization" or
        // "guest"; the change callback also receives guestTicketState and is rebuilt only when
        // either state object changes.
        EventComposables.ChoiceDropdown(
            value = kindState.value as String,
            label = "Druh pořadatele",
            options = listOf("organization" to "Registrovaný spolek", "guest" to "Host bez účtu"),
            onValueChange = remember(kindState, guestTicketState) { PairStateCallbacks(kindState, guestTicketState, 4) },
        )
        // The field set shown depends on the stored kind; any value other than "organization"
        // shows the guest fields.
        if (
            kindState.value as String == "organization"
        ) {
            // The leading empty option acts as the placeholder, and a null state is shown as that
            // empty value; choosing it leaves a blank selection, which keeps the button disabled.
            EventComposables.ChoiceDropdown(
                value = organizationState.value as String? ?: "",
                onValueChange = remember(organizationState) { StateUpdateCallbacks(21, organizationState) },
                label = "Zapojený spolek",
                options =
                    listOf<Pair<String, String>>(
                        "" to "Vyberte spolek",
                    ) +
                        dashboard.organizerOrganizationChoices.map { spolek ->
                            spolek.id to spolek.name
                        },
            )
        } else {
            // The guest name is the only guest field that gates the button; phone, contact name
            // and section are not checked here.
            OutlinedTextField(
                value = guestNameState.value as String,
                onValueChange = remember(guestNameState) { StateUpdateCallbacks(22, guestNameState) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Jméno hosta") },
            )
            OutlinedTextField(
                value = contactPhoneState.value as String,
                onValueChange = remember(contactPhoneState) { StateUpdateCallbacks(23, contactPhoneState) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Telefon pro podporu Ukázkový portál") },
            )
            OutlinedTextField(
                value = contactNameState.value as String,
                onValueChange = remember(contactNameState) { StateUpdateCallbacks(24, contactNameState) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Kontaktní jméno (nepovinné)") },
            )
            OutlinedTextField(
                value = sectionState.value as String,
                onValueChange = remember(sectionState) { StateUpdateCallbacks(25, sectionState) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Oddíl, klub nebo tým") },
            )
        }
        // Shown for both kinds as a multi-line field at least two lines tall.
        OutlinedTextField(
            value = noteState.value as String,
            onValueChange = remember(noteState) { StateUpdateCallbacks(26, noteState) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Interní poznámka pro Ukázkový portál") },
            singleLine = false,
            minLines = 2,
        )
        // The remember keys list every captured value, so the click handler is rebuilt when any of
        // them changes identity; a missing key would let the button keep a stale event id,
        // dashboard or state.
        Button(
            onClick =
                remember(
                    enabledState,
                    extraState,
                    coroutineScope,
                    resultState,
                    application,
                    eventId,
                    selectedOrgState,
                    searchState,
                    extraStateD,
                    dashboard,
                    kindState,
                    organizationState,
                    guestNameState,
                    contactPhoneState,
                    sectionState,
                    contactNameState,
                    noteState,
                    guestTicketState,
                ) {
                    // The arguments go in a different order from the remember keys and must follow
                    // AddCoOrganizerAction's own parameter order.
                    AddCoOrganizerAction(
                        application,
                        eventId,
                        dashboard,
                        kindState,
                        organizationState,
                        guestNameState,
                        contactPhoneState,
                        sectionState,
                        contactNameState,
                        noteState,
                        guestTicketState,
                        coroutineScope,
                        enabledState,
                        extraState,
                        resultState,
                        selectedOrgState,
                        searchState,
                        extraStateD,
                    )
                },
            enabled =
                !EventComposables.readFlag(enabledState) &&
                    run {
                        // The button stays disabled while readFlag reports the enabled state set;
                        // otherwise organization needs a non-blank selection and guest a non-blank
                        // name, so kind "guest" with name "  " stays disabled, and any other kind
                        // disables it.
                        val kind = kindState.value as String
                        val selected = organizationState.value as String?
                        val guest = guestNameState.value as String
                        when (kind) {
                            "organization" -> !selected.isNullOrBlank()
                            "guest" -> guest.isNotBlank()
                            else -> false
                        }
                    },
        ) {
            Text("Přidat spolupořadatele")
        }
        // The guest ticket line appears only when guestTicketState holds a non-blank string.
        if (!(guestTicketState.value as String).isBlank()) {
            Text(
                text = "Jednorázový vstup pro hosta: ${guestTicketState.value as String}",
                color = EventComposables.accentColor,
            )
        }
    }

    @Composable
    internal fun invokeItem(
        scope: LazyItemScope,
    ) {
        // The section title repeats the button label.
        EventComposables.CollaborationSection("Přidat spolupořadatele") {
            // This builds a new instance from the same states with caseId 0 and passes the
            // section's ColumnScope receiver as this.
            CollaborationSectionLambda2(
                kindState,
                guestTicketState,
                dashboard,
                organizationState,
                guestNameState,
                contactPhoneState,
                contactNameState,
                sectionState,
                noteState,
                enabledState,
                extraState,
                coroutineScope,
                resultState,
                application,
                eventId,
                selectedOrgState,
                searchState,
                extraStateD,
                0,
            ).invokeSection(this)
        }
    }
}
