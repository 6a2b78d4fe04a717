/*
 * Renders the collaboration part of an event dashboard in one of three modes chosen by the kind
 * number. Mode 1 wraps a titled collaboration section around a fresh panel of mode 0 built from
 * the same fields. Mode 0 lists partner publications, each with a locally held checkbox and, for
 * partners the user can manage, a save button that runs a SavePartnerPublication handler. Any
 * other kind shows the organizers section with an OrganizerChangeHandler. The shared states are
 * passed on unchanged to those handlers, and leadState acts as a busy flag that disables
 * checkboxes, buttons and organizer edits while it is true.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventCollaborationDashboardDto
import kotlinx.coroutines.CoroutineScope

// kind 0: partner publication toggles, 1: their section item, 2: organizers item.
class CollaborationPanel(
    private val dashboard: EventCollaborationDashboardDto,
    private val clubName: String,
    private val leadState: MutableState<Boolean>,
    private val partnerState: MutableState<*>,
    private val scope: CoroutineScope,
    private val ownerState: MutableState<Boolean>,
    private val application: M131Application,
    private val eventsFilterState: MutableState<*>,
    private val pendingState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val kind: Int,
) {
    /**
     * Takes clubName after application instead of second, and always fixes kind to 2, so panels
     * built this way show the organizers view.
     */
    constructor(
        dashboard: EventCollaborationDashboardDto,
        leadState: MutableState<Boolean>,
        partnerState: MutableState<*>,
        scope: CoroutineScope,
        ownerState: MutableState<Boolean>,
        application: M131Application,
        clubName: String,
        eventsFilterState: MutableState<*>,
        pendingState: MutableState<*>,
        resultState: MutableState<*>,
    ) : this(
        dashboard,
        clubName,
        leadState,
        partnerState,
        scope,
        ownerState,
        application,
        eventsFilterState,
        pendingState,
        resultState,
        2,
    )

    @Composable
    fun Content() {
        // Only 0 and 1 have their own branches, so every other kind value, not just 2, falls
        // through to the organizers view.
        when (kind) {
            0 -> PartnerPublications()
            1 -> EventComposables.CollaborationSection("Zobrazení na webu našeho spolku") {
                // The nested panel gets the very same state objects, so anything its handlers
                // change is seen by the outer panel and its callers.
                CollaborationPanel(
                    dashboard,
                    clubName,
                    leadState,
                    partnerState,
                    scope,
                    ownerState,
                    application,
                    eventsFilterState,
                    pendingState,
                    resultState,
                    0,
                ).Content()
            }
            else -> {
                val organizers = dashboard.organizers
                val canManageOrganizers = dashboard.access.canManageOrganizers
                // Reading leadState.value during composition makes this branch recompose whenever
                // the busy flag flips.
                val busy = leadState.value
                // The handler is rebuilt only when one of the listed keys changes, so across
                // ordinary recompositions the section receives the same callback instance.
                val onOrganizerChange = remember(
                    leadState,
                    partnerState,
                    scope,
                    ownerState,
                    application,
                    clubName,
                    eventsFilterState,
                    pendingState,
                    resultState,
                    dashboard,
                ) {
                    OrganizerChangeHandler(
                        application,
                        clubName,
                        dashboard,
                        scope,
                        leadState,
                        partnerState,
                        ownerState,
                        eventsFilterState,
                        pendingState,
                        resultState,
                        0,
                    )
                }
                OrganizersSection(organizers, canManageOrganizers, busy, onOrganizerChange)
            }
        }
    }

    @Composable
    private fun PartnerPublications() {
        Text(
            "Volba platí pro výpis akcí, kalendář a mapu partnera. Vypnutí neukončí spolupráci ani neodstraní jméno spolku u společné akce. Akce musí být zároveň zveřejněná vedoucím spolkem.",
        )
        // With an empty publication list only the explanatory text above is shown.
        for (publication in dashboard.partnerPublications) {
            // Keying on the stored published flag resets the checkbox when the server value
            // changes; e.g. stored false, user ticks it (local true), a save reloads the dashboard
            // with true, the key changes and the state restarts at true.
            val checked = rememberSaveable(
                clubName,
                publication.organizerId,
                publication.published,
            ) {
                mutableStateOf(publication.published)
            }
            Text(
                text = publication.organizationName,
                fontWeight = FontWeight.Bold,
            )
            Row(verticalAlignment = Alignment.Top) {
                // Ticking only changes the local state; nothing is sent until the button below is
                // pressed.
                Checkbox(
                    checked = checked.value,
                    onCheckedChange = { value: Boolean -> checked.value = value },
                    enabled = publication.canManage && !leadState.value,
                )
                Text("Zveřejnit v akcích našeho spolku", modifier = Modifier.weight(1f))
            }
            if (publication.canManage) {
                // The button is active only when idle and the local choice differs from the stored
                // one; stored true and checked true gives disabled, unticking makes it enabled.
                val enabled = !leadState.value && checked.value != publication.published
                // checked is part of the key so the handler always holds the state object
                // currently shown for this publication.
                val onClick = remember(
                    leadState,
                    partnerState,
                    scope,
                    ownerState,
                    application,
                    clubName,
                    eventsFilterState,
                    pendingState,
                    resultState,
                    publication,
                    dashboard,
                    checked,
                ) {
                    SavePartnerPublication(
                        application,
                        clubName,
                        publication,
                        dashboard,
                        checked,
                        scope,
                        leadState,
                        partnerState,
                        ownerState,
                        eventsFilterState,
                        pendingState,
                        resultState,
                    )
                }
                Button(
                    onClick = onClick,
                    enabled = enabled,
                ) {
                    SavePublicationLabel()
                }
            } else {
                // Partners without canManage get this read-only note instead of a button, and
                // their checkbox is already disabled by the same flag.
                Text("Volbu mění správce tohoto spolku.")
            }
        }
    }
}
