package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Creates an event of [organization] (CreateManagedEventAction, EventCreateCallback): through the
 * event wizard (saveEventWizard, [publish] as its publish flag, with the crew) when [callBackend],
 * else as a plain managed event with its cover image [sourceUri] (createManagedEvent), whose
 * result goes into [createdPreview] and the event into [managedEvents]. While it runs [creating]
 * is true; the server's message goes to [actionMessage], a failure to [operationError]; [reload]
 * is counted up after a success so the lists load again. The organizations, helpers and starters
 * states are the screen's and are left as they are.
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
    val busy = creating as MutableState<Any?>
    val error = operationError as MutableState<Any?>
    val message = actionMessage as MutableState<Any?>
    busy.value = true
    error.value = null
    message.value = null
    scope.launch {
        try {
            if (callBackend) {
                val response = application.repository.saveEventWizard(application, organization.id, request, sourceUri, fallbackCrew, publish)
                message.value = (listOf(response.message) + response.wizardIssues.orEmpty()).joinToString("\n")
            } else {
                val cover = requireNotNull(sourceUri) { "Vyberte obrázek akce." }
                val response = application.repository.createManagedEvent(application, organization.id, request, cover)
                val events = managedEvents as MutableState<Any?>
                events.value = ((events.value as List<ManagedEventDto>?).orEmpty() + response.event).distinctBy { it.id }
                (createdPreview as MutableState<Any?>).value = response
                message.value = response.message
            }
            val counter = reload as MutableState<Any?>
            counter.value = ((counter.value as Number?)?.toInt() ?: 0) + 1
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (failure: Exception) {
            error.value = BookingScreenUtils.messageOf(failure, "Akci se nepodařilo vytvořit.")
        } finally {
            busy.value = false
        }
    }
}
