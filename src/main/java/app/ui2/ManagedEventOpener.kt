/*
 * Opens a managed event once by resolving the destination through a coroutine callback, then
 * publishes the event and organization into the given states. The finished flag makes it one-shot:
 * after the first completed attempt, later calls return at once.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventDetailDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventOrganizationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.resolveManagedEventDestination
import java.util.concurrent.CancellationException

/**
 * Jednorázově otevře spravovanou akci podle cíle; dokončené akce přepne do archivu.
 */
internal class ManagedEventOpener(
    private val organization: OrganizationEntity?,
    private val eventSlug: String?,
    private val organizationId: String?,
    private val destination: ReservationStatus,
    private val finished: MutableState<Boolean>,
    private val application: M131Application,
    private val archiveFilterState: MutableState<String>,
    private val eventState: MutableState<ManagedEventDto?>,
    private val organizationState: MutableState<ManagedEventOrganizationDto?>,
    private val failureState: MutableState<String?>
) {
    suspend fun open() {
        val entity = organization ?: return
        val slug = eventSlug ?: return
        // The method does nothing when the organization or slug is missing, when it has already
        // finished, or when a given organization id differs from the entity's id.
        if (finished.value || (organizationId != null && entity.id != organizationId)) return
        try {
            val (range, detail) = resolveManagedEventDestination(destination.wireName, ManagedEventCoroutine(application, entity, slug)::invoke) as Pair<String, ManagedEventDetailDto>
            // A "past" range forces the archive filter. Any other range moves a leftover "archive"
            // filter back to "all".
            if (range == "past") archiveFilterState.value = "archive"
            else if (archiveFilterState.value == "archive") archiveFilterState.value = "all"
            eventState.value = detail.event
            organizationState.value = detail.organization
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            failureState.value = wrapError("Dokončenou akci se nepodařilo otevřít.", throwable)
        }
        finished.value = true
    }
}
