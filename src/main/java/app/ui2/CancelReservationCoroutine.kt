/*
 * Cancels a public reservation through the repository with the current modify token and mirrors
 * the result into Compose state. On success the returned reservation replaces the entry with the
 * same id, the selection is cleared, a notice is shown and reloadToken is bumped. Any exception
 * instead sets an error built from a fallback text, and busy is reset on both paths.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicReservationDto

internal suspend fun cancelReservation(
    app: M131Application,
    reservation: PublicReservationDto,
    modifyToken: MutableState<String>,
    reservations: MutableState<List<PublicReservationDto>>,
    selectedReservation: MutableState<PublicReservationDto?>,
    busy: MutableState<Boolean>,
    error: MutableState<String?>,
    notice: MutableState<String?>,
    reloadToken: MutableState<Int>,
) {
    try {
        val updated = app.repo().cancelPublicReservation(
            reservationId = reservation.id,
            modifyToken = modifyToken.value,
        )
        // Matching by id keeps the list's order and length; if no entry matches, the list is
        // unchanged.
        reservations.value = reservations.value.map { current ->
            if (current.id == updated.id) updated else current
        }
        selectedReservation.value = null
        notice.value = "Rezervace byla zrušena."
        reloadToken.value++
    } catch (ex: Exception) {
        error.value = ex.errorMessage(
            fallback = "Rezervaci už nelze zrušit samoobslužně.",
            extra = null,
        )
    } finally {
        busy.value = false
    }
}
