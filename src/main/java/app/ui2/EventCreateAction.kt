/*
 * Bundles everything needed to create an event into one function object. The constructor holds the
 * coroutine scope, the form and field states, the remote client, the session token and the
 * callbacks. Each invoke passes them on to launchCreateEvent together with the per-call request,
 * Uri and crew request. Because the class implements the four-argument function type, it can be
 * handed to UI code as a plain callback.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationRemote
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import kotlinx.coroutines.CoroutineScope

class EventCreateAction(
    val navigatorState: CoroutineScope,
    val formState: MutableState<Any?>,
    val context: Context,
    val creationRemote: CreationRemote,
    val sessionToken: String,
    val eventForm: CreationEventFormDto,
    val onValue: (Any?) -> Unit,
    val onError: () -> Unit,
    val titleState: MutableState<Any?>,
    val dateState: MutableState<Any?>,
    val locationState: MutableState<Any?>,
    val crewState: MutableState<Any?>,
    val organizationState: MutableState<Any?>,
) : (ManagedEventCreateRequest, Uri?, Boolean, EventWizardCrewRequest) -> Unit {
    override fun invoke(
        request: ManagedEventCreateRequest,
        sendAt: Uri?,
        attachComposition: Boolean,
        crew: EventWizardCrewRequest
    ) {
        // The crew argument is passed on as pendingCrew. Every other shared value comes unchanged
        // from the constructor, so each call works against the same states and token.
        launchCreateEvent(
            navigatorState = navigatorState,
            formState = formState,
            context = context,
            creationRemote = creationRemote,
            sessionToken = sessionToken,
            eventForm = eventForm,
            onValue = onValue,
            onError = onError,
            titleState = titleState,
            dateState = dateState,
            locationState = locationState,
            crewState = crewState,
            organizationState = organizationState,
            request = request,
            sendAt = sendAt,
            pendingCrew = crew
        )
    }
}
