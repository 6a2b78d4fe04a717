/*
 * Wraps the reservation-note save as a suspend block that takes a coroutine scope: each run builds
 * a fresh ReservationNoteSaver over the given note text, error and saving states, then calls its
 * save.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ReservationActionResponseDto
import kotlinx.coroutines.CoroutineScope

/** Saves the reservation's internal note and passes the updated reservation on. */
class SaveReservationNoteTask(
    private val onSaved: (ManagedReservationDto) -> Unit,
    private val application: M131Application,
    private val organizationId: String,
    private val eventId: String,
    private val reservation: ManagedReservationDto,
    private val noteText: MutableState<String>,
    private val noteError: MutableState<String?>,
    private val saving: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The saver's result is cast to ReservationActionResponseDto, and only the reservation
        // inside it is passed to onSaved.
        ReservationNoteSaver(
            { result -> onSaved((result as ReservationActionResponseDto).reservation) },
            application, organizationId, eventId, reservation, noteText, noteError, saving,
        ).save()
    }
}
