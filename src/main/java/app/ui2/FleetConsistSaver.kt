/*
 * Saves a fleet consist from the form states. It builds a write request, creates a consist when
 * `dto` is null and otherwise updates `dto.id` under the organization. On success it passes the
 * server's message to `onResult`, and it finally clears `savingState`.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ConsistWriteRequest
import cz.valrator.kontrola.data.ConsistWriteResponseDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fleetConsistSaver(
    nameState: MutableState<String>,
    codeState: MutableState<String>,
    flagState: MutableState<Boolean>,
    memberIds: MutableState<List<String>>,
    codesById: MutableState<Map<String, String>>,
    dto: FleetConsistDto?,
    application: M131Application,
    entity: OrganizationEntity,
    onResult: Function1<String, Unit>,
    errorState: MutableState<String?>,
    savingState: MutableState<Boolean>,
) {
    val name = nameState.value
    val code = codeState.value
    val offers = flagState.value
    val ids = memberIds.value
    // Codes run parallel to `ids` in the same order. An id with no entry in `codesById` yields
    // null at its position.
    val codes = memberIds.value.map { codesById.value[it] }
    // Only the name and code are trimmed; the flag and id list are sent as they are.
    val payload = ConsistWriteRequest(name.trim(), code.trim(), offers, ids, codes)
    var response: ConsistWriteResponseDto?
    try {
        val repository = application.repository
        val id = entity.id
        response = if (dto == null) {
            repository.createFleetConsist(id, payload)
        } else {
            repository.updateFleetConsist(id, dto.id, payload)
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so it propagates. In that case the rest, including the
        // `savingState` reset, is skipped.
        if (e is CancellationException) throw e
        // Any other failure is turned into a message by `extractErrorMessage`, with a fixed Czech
        // text as the fallback.
        errorState.value = BookingScreenUtils.extractErrorMessage(e as Exception, "\u0158azen\u00ed soupravy se nepoda\u0159ilo ulo\u017eit.", null)
        response = null
    }
    if (response != null) {
        onResult.invoke(response.message)
    }
    // Runs after both success and a handled failure. Nothing in this function sets `savingState`
    // to true.
    savingState.value = false
}
