/*
 * Finds one reservation by id inside a reservation event and writes it into the caller's Compose
 * state holders. The repository is queried for the preferred status first and then for the other
 * status. Every state write after a repository call is gated by isActive, so a superseded load
 * does not overwrite newer state. finish clears the busy flags and nextReservation on each exit
 * path.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.ReservationEventDto
import cz.valrator.kontrola.data.ReservationEventSummaryDto
import java.util.concurrent.CancellationException

internal suspend fun loadReservation(
    application: M131Application,
    organization: OrganizationEntity,
    summary: ReservationEventSummaryDto,
    preferredStatus: MutableState<ReservationStatus>,
    reservationId: String,
    detail: MutableState<ReservationEventDetailDto?>,
    cachedEvent: MutableState<ReservationEventSummaryDto?>,
    cachePresent: MutableState<Boolean>,
    reservation: MutableState<ManagedReservationDto?>,
    error: MutableState<String?>,
    nextReservation: MutableState<ManagedReservationDto?>,
    loading: MutableState<Boolean>,
    mutating: MutableState<Boolean>,
    isActive: () -> Boolean
    ) {
    // The isActive guard means a stale load leaves the flags as a newer load set them.
    fun finish() { if (isActive()) { nextReservation.value = null; loading.value = false; mutating.value = false } }
    try {
        // Try the currently selected status first, then the other one.
        val order = listOf(preferredStatus.value, if (preferredStatus.value == ReservationStatus.ACTIVE) ReservationStatus.PAST else ReservationStatus.ACTIVE)
        var found = false
        for (status in order) {
            val response = application.repository.reservationEvent(organization.id, summary.id, true, status.wireName)
            if (!isActive()) { finish(); return }
            // preferredStatus is switched to whichever status actually held the match.
            response.reservations.firstOrNull { it.id == reservationId }?.let { match -> detail.value = response; cachedEvent.value = response.event; cachePresent.value = true; preferredStatus.value = status; reservation.value = match; found = true }
            if (found) break
        }
        // This is reached only when neither status's list contains reservationId.
        if (!found && isActive()) error.value = "Navazující rezervace není v dostupném přehledu tohoto spolku."
        finish()
    } catch (error: CancellationException) {
        finish()
        throw error
    } catch (exception: Exception) {
        if (isActive()) error.value = extractErrorMessage(exception, "Navazující rezervaci se nepodařilo načíst.", null)
        finish()
    } catch (throwable: Throwable) {
        finish()
        throw throwable
    }
}
