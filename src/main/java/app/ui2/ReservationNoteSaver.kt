/*
 * Saves the edited note of one reservation and hands the repository result to onSaved.
 * Cancellation is rethrown so the coroutine stops normally. Any other exception becomes a message
 * in noteError, and noteText is left unchanged for another try.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedReservationDto
import java.util.concurrent.CancellationException

/** Uloží poznámku k rezervaci; při chybě zobrazí hlášení a rozepsaný text ponechá. */
class ReservationNoteSaver(
    private val onSaved: kotlin.Function1<Any, Unit>,
    private val application: M131Application,
    private val organizationId: String,
    private val eventId: String,
    private val reservation: ManagedReservationDto,
    private val noteText: MutableState<String>,
    private val noteError: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) {
    suspend fun save() {
        try {
            // The text is read once before the request, so edits typed while the request is
            // running are not part of this save.
            val value = noteText.value
            val result = application.repository.updateReservationNote(organizationId, eventId, reservation.id, value)
            onSaved(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            noteError.value = BookingScreenUtils.extractErrorMessage(
                e,
                "Poznámku se nepodařilo uložit. Rozepsaný text zůstává zachovaný.",
                context = null,
            )
        } finally {
            // Running this in finally clears the saving flag on success, on error and on
            // cancellation.
            saving.value = false
        }
    }
}
