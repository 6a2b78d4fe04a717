/*
 * Turns the event wizard's three-argument callback into a call to
 * FareComposables.launchCreateEvent. The callback's arguments are the create request, an optional
 * cover image Uri and the crew request. They are passed on together with the captured
 * organization, coroutine scope, application and the Compose state holders for the creating flag,
 * errors, messages, lists, reload counter, preview and starters. The class keeps no state of its
 * own beyond these references, so each invocation is a plain forward.
 */
package app.ui2

import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.ManagedEventCreateRequest
import cz.valrator.kontrola.data.ManagedEventCreateResultDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.OrganizationDto
import cz.valrator.kontrola.data.UserProfileDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

internal class CreateManagedEventAction(
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val creating: MutableState<Boolean>,
    private val operationError: MutableState<String?>,
    private val operationMessage: MutableState<String?>,
    private val organizations: MutableState<List<OrganizationDto>?>,
    private val events: MutableState<List<ManagedEventDto>?>,
    private val helpers: MutableState<List<UserProfileDto>?>,
    private val reload: MutableState<Int>,
    private val createdPreview: MutableState<ManagedEventCreateResultDto?>,
    private val startersVisible: MutableState<Int>,
) : Function3<ManagedEventCreateRequest, Uri?, EventWizardCrewRequest, Unit> {
    override fun invoke(request: ManagedEventCreateRequest, cover: Uri?, crew: EventWizardCrewRequest) {
        // Arguments go in by position, so any change to the constructor fields or to
        // launchCreateEvent's parameters must be matched here. The two literal true values sit at
        // fixed positions whose meaning is defined by launchCreateEvent.
        FareComposables.launchCreateEvent(
            organization,
            scope,
            creating,
            operationError,
            operationMessage,
            application,
            organizations,
            events,
            helpers,
            reload,
            createdPreview,
            startersVisible,
            request,
            cover,
            true,
            crew,
            true,
        )
    }
}
