/*
 * Validates the event form held in Compose states and, if it passes, builds the create request,
 * poster, draft flag and crew request and hands them to the submit callback. The dialog flag
 * decides both validation and draft mode: when it is set, the address and validatePublishing
 * checks apply and the event is sent as not a draft. When it is clear, those checks are skipped
 * and the event is sent as a draft.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest

private class ManagedEventCreateSubmitter(
    private val submitCallback: M5.g_2,
    private val dialogVisibleState: MutableState<Boolean>,
    private val posterUriState: MutableState<Uri?>,
    private val addressState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val startTimeState: MutableState<java.time.ZonedDateTime>,
    private val endTimeState: MutableState<java.time.ZonedDateTime>,
    private val errorState: MutableState<String?>,
    private val categoryState: MutableState<String>,
    private val typeState: MutableState<String>,
    private val capacityState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val placeState: MutableState<Boolean>,
    private val descriptionState: MutableState<Boolean>,
    private val organizerState: MutableState<Boolean>,
    private val contactState: MutableState<Boolean>,
    private val websiteState: MutableState<Boolean>,
    private val ticketState: MutableState<Boolean>,
    private val accessState: MutableState<Boolean>,
    private val ageLimitState: MutableState<String>,
    private val languageState: MutableState<String>,
    private val tagsState: MutableState<String>,
    private val imageNoteState: MutableState<Boolean>,
    private val wizardCrewHelper: EventWizardDraftSeed?,
    private val crewNameState: MutableState<String>,
    private val crewRoleState: MutableState<String>,
    private val crewContactState: MutableState<String>,
    private val crewNoteState: MutableState<String>,
    private val crewCountState: MutableState<String>,
    private val crewSkillsState: MutableState<String>,
    private val crewAvailabilityState: MutableState<String>,
    private val crewTransportState: MutableState<String>,
    private val crewExtraState: MutableState<String>
) : M5.a_2 {
    override fun a() {
        val publishing = FareComposables.readFlagState(dialogVisibleState)
        // Checks run in order and the first failure wins: for example, with the flag set, a poster
        // chosen and a blank address, the address message is stored and the date check is never
        // reached.
        errorState.value = when {
            publishing && posterUriState.value == null -> "Vyberte plakát akce."
            dialogVisibleState.value && addressState.value.isBlank() -> "Zadejte adresu akce."
            // The result of validatePublishing becomes the error directly, so a null from it lets
            // submission go on.
            dialogVisibleState.value -> {
                DateUtils.validatePublishing(titleState.value, startTimeState.value, endTimeState.value)
            }
            else -> null
        }
        // Errors stop here with nothing sent; because errorState is assigned on every call, a
        // passing form also clears a message from an earlier attempt.
        if (errorState.value != null) return
        val request: ManagedEventCreateRequest = FareComposables.buildCreateRequest(
            titleState, addressState, categoryState, typeState,
            capacityState, priceState, placeState, descriptionState,
            organizerState, contactState, websiteState, ticketState,
            accessState, ageLimitState, languageState, tagsState,
            startTimeState, endTimeState, imageNoteState
        )
        val posterUri = posterUriState.value
        // Draft is the inverse of the dialog flag, matching the branch that skipped validation.
        val draft = !dialogVisibleState.value
        val crew: EventWizardCrewRequest = FareComposables.buildCrewRequest(
            wizardCrewHelper, crewNameState, crewRoleState, crewContactState,
            crewNoteState, crewCountState, crewSkillsState, crewAvailabilityState,
            crewTransportState, crewExtraState
        )
        submitCallback.j(request, posterUri, draft, crew)
    }
}
