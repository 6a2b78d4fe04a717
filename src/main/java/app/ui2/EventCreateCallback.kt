/*
 * Adapts a four-argument event-creation callback into a call to launchCreateEvent, binding the
 * coroutine scope, application, organization and nine Compose states given at construction. Each
 * invocation forwards the request, source URI, Boolean flag and crew, so the UI can hold one
 * object instead of a closure over many states.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class EventCreateCallback(
    val host: CoroutineScope,
    val application: M131Application,
    val organization: OrganizationEntity,
    val state1: MutableState<Any?>,
    val state2: MutableState<Any?>,
    val state3: MutableState<Any?>,
    val state4: MutableState<Any?>,
    val state5: MutableState<Any?>,
    val state6: MutableState<Any?>,
    val state7: MutableState<Any?>,
    val state8: MutableState<Any?>,
    val state9: MutableState<Any?>
) : Function4<ManagedEventCreateRequest, Uri?, Boolean, EventWizardCrewRequest, Unit> {
    /**
     * Every call launches a new creation with callBackend fixed to false; the Boolean third
     * argument reaches launchCreateEvent as publish.
     */
    override fun invoke(
        request: ManagedEventCreateRequest,
        sourceUri: Uri?,
        removeSourceAfterImport: Boolean,
        crew: EventWizardCrewRequest
    ) {
        // The states map by position: state1 creating, state2 operationError, state3
        // actionMessage, state4 organizations, state5 managedEvents, state6 helpers, state7
        // reload, state8 createdPreview, state9 startersVisible; since all share
        // MutableState<Any?>, passing them out of order compiles but binds the wrong state.
        launchCreateEvent(
            organization = organization,
            scope = host,
            creating = state1,
            operationError = state2,
            actionMessage = state3,
            application = application,
            organizations = state4,
            managedEvents = state5,
            helpers = state6,
            reload = state7,
            createdPreview = state8,
            startersVisible = state9,
            request = request,
            sourceUri = sourceUri,
            publish = removeSourceAfterImport,
            fallbackCrew = crew,
            callBackend = false
        )
    }
}
