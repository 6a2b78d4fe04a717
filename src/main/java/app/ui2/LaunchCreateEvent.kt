package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates an event of [organization] (CreateManagedEventAction, EventCreateCallback) through the
 * EventWizardSaveCoroutine: through the event wizard (saveEventWizard, [publish] as its
 * flag, with the crew) when [callBackend], else as a plain managed event with its cover image
 * [sourceUri] (createManagedEvent), the event joining [managedEvents]. While it runs [creating] is
 * true; the server's message goes to [actionMessage], a failure to [operationError]; [reload] is
 * counted up after a success so the lists load again. The organizations, helpers, preview and
 * starters states are the screen's and are left as they are.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun launchCreateEvent(
    organization: OrganizationEntity,
    scope: CoroutineScope,
    creating: MutableState<*>,
    operationError: MutableState<*>,
    actionMessage: MutableState<*>,
    application: M131Application,
    organizations: MutableState<*>,
    managedEvents: MutableState<*>,
    helpers: MutableState<*>,
    reload: MutableState<*>,
    createdPreview: MutableState<*>,
    startersVisible: MutableState<*>,
    request: ManagedEventCreateRequest,
    sourceUri: Uri?,
    publish: Boolean,
    fallbackCrew: EventWizardCrewRequest,
    callBackend: Boolean,
) {
    val busy = creating as MutableState<Boolean>
    busy.value = true
    (operationError as MutableState<Any?>).value = null
    (actionMessage as MutableState<Any?>).value = null
    scope.launch {
        EventWizardSaveCoroutine(callBackend, application, organization, request, sourceUri, fallbackCrew, publish,
            managedEvents as MutableState<List<ManagedEventDto>>, busy, actionMessage as MutableState<String>,
            reload as MutableState<Int>, mutableStateOf(null), mutableStateOf(null), mutableStateOf(null),
            operationError as MutableState<String?>, busy).run()
    }
}
