/*
 * Adapts FareComposables.launchCreateEvent to a three-argument callback. The handler holds the
 * coroutine scope, busy flag, context, remote, name, form DTO, both callbacks and five UI states,
 * and each call adds the create request, an optional Uri and the crew request. The kind field only
 * picks the final integer passed along.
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

private class CreationSubmitHandler(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val context: Context,
    private val remote: CreationRemote,
    private val name: String,
    private val dto: CreationEventFormDto,
    private val onDone: (Any?) -> Unit,
    private val launcher: () -> Unit,
    private val pendingState: MutableState<Any?>,
    private val uploadState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val progressState: MutableState<Any?>,
    private val kind: Int,
) : (ManagedEventCreateRequest, Uri?, EventWizardCrewRequest) -> Unit {
    override fun invoke(request: ManagedEventCreateRequest, uri: Uri?, crew: EventWizardCrewRequest) {
        // Any nonzero kind passes 131072 as the last argument, and kind 0 passes 65536; every
        // other argument is the same in both branches.
        if (kind != 0) {
            FareComposables.launchCreateEvent(
                scope, busy, context, remote, name, dto, onDone, launcher, pendingState, uploadState, dialogState, errorState, progressState, request, uri, crew, 131072)
        } else {
            FareComposables.launchCreateEvent(
                scope, busy, context, remote, name, dto, onDone, launcher, pendingState, uploadState, dialogState, errorState, progressState, request, uri, crew, 65536)
        }
    }
}
