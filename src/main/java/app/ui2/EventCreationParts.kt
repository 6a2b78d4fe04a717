package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.WizardPricingSaveIssueDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The creation studio's event form saved from the wizard (EventCreateAction, CreationSubmitHandler):
 * the built [EventFormSaver] runs on [navigatorState] with the form [eventForm] of [sessionToken]
 * through [creationRemote]; [onValue] takes the finished event's id, [onError] runs when a draft was
 * saved cleanly, and the five states take the error, the message, the pricing issues, the saved
 * form and the completed flag, in EventFormSaver's order. [formState] is the busy flag. [draft]
 * saves a draft instead of finishing the event. Written from those calls; guess: the states' order.
 */
@Suppress("UNCHECKED_CAST")
fun launchCreateEvent(
    navigatorState: CoroutineScope,
    formState: MutableState<*>,
    context: Context,
    creationRemote: CreationRemote,
    sessionToken: String,
    eventForm: CreationEventFormDto,
    onValue: (Any?) -> Unit,
    onError: () -> Unit,
    titleState: MutableState<*>,
    dateState: MutableState<*>,
    locationState: MutableState<*>,
    crewState: MutableState<*>,
    organizationState: MutableState<*>,
    request: ManagedEventCreateRequest,
    sendAt: Uri?,
    pendingCrew: EventWizardCrewRequest,
    draft: Boolean = false,
) {
    val saver = EventFormSaver(
        sendAt, context, draft, false, creationRemote, sessionToken, eventForm, request, pendingCrew, { onValue(it) }, onError,
        formState as MutableState<Boolean>, titleState as MutableState<String?>, dateState as MutableState<String?>,
        locationState as MutableState<List<WizardPricingSaveIssueDto>>, crewState as MutableState<CreationEventFormDto?>,
        organizationState as MutableState<Boolean>,
    )
    navigatorState.launch { saver.save() }
}
