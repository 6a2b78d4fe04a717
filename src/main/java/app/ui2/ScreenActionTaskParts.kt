@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.IntegrationClientDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.IntegrationKeyRotateRequest
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.ManagedEventUpdateRequest
import cz.valrator.kontrola.data.ManagedRideUpdateRequest
import cz.valrator.kontrola.data.MembershipUpdateRequest
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SegmentMoneyAuthorizationError
import cz.valrator.kontrola.data.SegmentMoneyProof
import cz.valrator.kontrola.data.SegmentMoneyRemote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The names ScreenActionTask's branches use that exist nowhere else, written from its calls: each task is the
 * coroutine block its branch launches, doing the repository call its name says with the states it is handed
 * (the busy flag it was handed is lowered at the end, a failure goes to its error state).
 */

/** The busy flags of the studio import (kind 0) and the public reservation cancel (kind 10). */
internal fun setStudioBusy(state: MutableState<*>, busy: Boolean) { (state as MutableState<Any?>).value = busy }

internal fun setReservationBusy(state: MutableState<*>, busy: Boolean) { (state as MutableState<Any?>).value = busy }

/** Which ride a notice is written for; ScreenActionTask kind 11 hands it with the request to the form's submit. */
class RideNoticeContext(val rideId: Long)

/** An offered app update (kind 8): [url] of the package, installed in the app or opened in the browser. */
class UpdateTarget(val url: String, val inAppInstall: Boolean)

/** The context that kind 8 asks about the unknown-sources grant. */
class ContextHolder(val context: Context)

/** A managed event's ride being edited (kind 3): its [ride] (none yet: nothing to save), the [request] and its [scope]. */
class ManagedEventRideDraft(val ride: ManagedEventRideDto?, val eventId: String, val scope: String, val request: ManagedRideUpdateRequest)

private fun MutableState<*>.put(value: Any?) { (this as MutableState<Any?>).value = value }

/** Kind 1: [text] sent as a reply to the internal conversation [reference]; the input ([input]) is emptied after. */
class SubmitTextTask(
    private val application: M131Application,
    private val reference: String,
    private val text: String,
    private val input: MutableState<*>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.replyInternalConversation(reference, text, application, emptyList())
        input.put("")
    }
}

/**
 * Launches kind 1's [task] for the conversation [reference]: [busy] raised and [error] cleared meanwhile, a failure
 * in [error]; after the reply the conversation opens again (ConversationUi.openDetail with [pane], [progress],
 * [detail] and [conversations]), so the thread shows it.
 */
internal fun launchTextAction(
    task: SubmitTextTask, scope: CoroutineScope, application: M131Application, reference: String,
    error: MutableState<*>, busy: MutableState<*>, pane: MutableState<*>, progress: MutableState<*>,
    detail: MutableState<*>, conversations: MutableState<*>,
) {
    busy.put(true)
    error.put(null)
    scope.launch {
        runTask(error, busy, "Odpověď se nepodařilo odeslat.") {
            task()
            ConversationUi.openDetail(pane, scope, progress, error, application, reference, detail, conversations)
        }
    }
}

private suspend fun runTask(error: MutableState<*>, busy: MutableState<*>, fallback: String, block: suspend () -> Unit) {
    try {
        block()
    } catch (failure: kotlinx.coroutines.CancellationException) {
        throw failure
    } catch (failure: Exception) {
        error.put(extractErrorMessage(failure, fallback))
    } finally {
        busy.put(false)
    }
}

/** Kind 2: [event]'s [request] saved in its [updateScope] (Repository.updateManagedEvent); the saved event in [saved], the server's word in [message]. */
class SaveManagedEventTask(
    private val application: M131Application, private val organization: OrganizationEntity, private val event: ManagedEventDto?,
    private val request: MutableState<*>, private val updateScope: MutableState<*>, private val saved: MutableState<*>,
    private val message: MutableState<*>, private val error: MutableState<*>, private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTask(error, busy, "Akci se nepodařilo uložit.") {
        val response = application.repository.updateManagedEvent(organization.id, requireNotNull(event).id,
            updateScope.value as String, request.value as ManagedEventUpdateRequest)
        saved.put(response.event)
        message.put(response.message)
    }
}

/** Kind 3: the [draft]'s [ride] saved (Repository.updateManagedRide); the answer in [saved], its word in [message], [draftState] closed. */
class SaveManagedEventRideTask(
    private val application: M131Application, private val organization: OrganizationEntity, private val draft: ManagedEventRideDraft,
    private val ride: ManagedEventRideDto, private val draftState: MutableState<*>, private val saved: MutableState<*>,
    private val message: MutableState<*>, private val reload: MutableState<*>, private val error: MutableState<*>,
    private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTask(error, busy, "Jízdu se nepodařilo uložit.") {
        val response = application.repository.updateManagedRide(organization.id, draft.eventId, ride.id, draft.scope, draft.request)
        saved.put(response)
        message.put("Jízda byla uložena.")
        draftState.put(null)
        reload.put(((reload.value as? Int) ?: 0) + 1)
    }
}

/** Kind 6: [member]'s roles saved from the form ([active] is the member's active flag); the saved member in [saved]. */
class SaveGovernanceMemberTask(
    private val application: M131Application, private val organization: OrganizationEntity, private val member: GovernanceMemberDto,
    private val name: MutableState<*>, private val active: MutableState<*>, private val saved: MutableState<*>,
    private val message: MutableState<*>, private val error: MutableState<*>, private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTask(error, busy, "Členství se nepodařilo uložit.") {
        val request = MembershipUpdateRequest(isActive = active.value as? Boolean ?: member.isActive)
        saved.put(application.repository.governance.updateMembership(organization.id, member.id, request))
        message.put("Členství bylo uloženo.")
    }
}

/**
 * Kind 7: [key] of [client] rotated with the entered validity in days and the current password (as integrationKeyRotator
 * sends it); the revealed key in [revealed], the key being rotated cleared.
 */
class SaveIntegrationKeyTask(
    private val application: M131Application, private val organization: OrganizationEntity, private val client: IntegrationClientDto,
    private val key: IntegrationKeyDto?, private val validityDays: MutableState<*>, private val reason: MutableState<*>,
    private val revealed: MutableState<*>, private val rotating: MutableState<*>, private val scope: CoroutineScope,
    private val clientState: MutableState<*>, private val error: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            val rotated = requireNotNull(key) { "Vyberte klíč." }
            revealed.put(application.repository.governance.rotateIntegrationKey(organization.id, client.id, rotated.id,
                IntegrationKeyRotateRequest(rotated.rotateOperationToken, 2, (validityDays.value as String).toIntOrNull() ?: 180, reason.value as String)))
            rotating.put(null)
        } catch (failure: kotlinx.coroutines.CancellationException) {
            throw failure
        } catch (failure: Exception) {
            error.put(extractErrorMessage(failure, "Klíč se nepodařilo uložit."))
        }
    }
}

/** Kind 12: the manager's password and one-time code authorize [purpose] (SegmentMoneyRemote.authorize); the proof in [proof]. */
class SaveSegmentMoneyTask(
    private val remote: SegmentMoneyRemote, private val organizationId: String, private val purpose: String, private val deviceId: String,
    private val password: MutableState<*>, private val code: MutableState<*>, private val proof: MutableState<*>,
    private val error: MutableState<*>, private val busy: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runTask(error, busy, "Ověření nelze potvrdit.") {
        try {
            val answer = remote.authorize(organizationId, purpose, deviceId, password.value as String, code.value as String)
            if (answer.status == "verified") proof.put(SegmentMoneyProof(purpose, answer.proofId!!, deviceId))
            else error.put("Ověření nebylo potvrzeno (${answer.status}).")
        } catch (refused: SegmentMoneyAuthorizationError) {
            error.put(refused.message)
        }
    }
}

/**
 * Kind 5: the picture chosen in [image] (a content Uri read through [context]) uploaded to [organization]'s profile
 * media with the [title], [description] and [category] typed; the uploaded media in [uploaded].
 */
internal fun OrganizationActionTask(
    busy: MutableState<*>, application: M131Application, organization: OrganizationEntity, context: Context,
    error: MutableState<*>, image: MutableState<*>, scope: CoroutineScope, title: MutableState<*>,
    description: MutableState<*>, uploaded: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    busy.put(true)
    error.put(null)
    runTask(error, busy, "Obrázek se nepodařilo nahrát.") {
        val bytes = context.contentResolver.openInputStream(image.value as android.net.Uri)!!.use { it.readBytes() }
        uploaded.put(application.repository.governance.uploadOrganizationMedia(organization.id, bytes,
            title.value as String, description.value as String, "gallery"))
        image.put(null)
    }
}

/** Kind 14: the equipment area at [coordinate] gets the [orientation] and [label] chosen (SeatLayoutEditing.setStructureLabel). */
internal fun SeatEditAction(coordinate: SeatCoordinateDto, orientation: MutableState<*>, label: MutableState<*>, kind: Int): (SeatLayoutEditing) -> SeatLayoutEditing? =
    { layout -> layout.setStructureLabel(coordinate, orientation.value as Int, label.value as String) }

/**
 * Kind 15: the seats numbered from [start] by [step] in reading order (row by row); [selection], when it holds
 * coordinates, limits the numbering to them.
 */
internal fun SeatEditAction(kind: Int, start: Int, step: Int, selection: MutableState<*>): (SeatLayoutEditing) -> SeatLayoutEditing? = { layout ->
    val chosen = (selection.value as? Collection<*>)?.filterIsInstance<SeatCoordinateDto>()?.takeIf { it.isNotEmpty() }
    var next = start
    val numbered = layout.cells.sortedWith(compareBy({ it.row }, { it.column })).associateWith { cell ->
        if (cell.kind == "seat" && (chosen == null || SeatCoordinateDto(cell.row, cell.column) in chosen)) cell.copy(label = (next).toString()).also { next += step } else cell
    }
    layout.copy(cells = layout.cells.map { numbered.getValue(it) })
}
