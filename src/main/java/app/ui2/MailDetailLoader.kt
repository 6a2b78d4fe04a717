/*
 * Loads the full detail of one mail message into Compose state when launched as a coroutine block.
 * With no reservation scope it fetches a mailbox message; with one, it fetches a reservation email
 * for that scope's organization, event and reservation. The loading flag is raised and any old
 * error is cleared before the fetch, an exception becomes an error message, and the flag is
 * dropped at the end either way.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.MailMessageSummaryDto
import cz.valrator.kontrola.data.Repository

class MailDetailLoader(
    private val reservation: ReservationMailScope?,
    private val application: M131Application,
    private val summary: MailMessageSummaryDto,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val detailState: MutableState<MailMessageDetailDto?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form MemberNotificationLauncher launches (the trailing continuation is unused). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        reservation: ReservationMailScope?, application: M131Application, summary: MailMessageSummaryDto,
        loadingState: MutableState<Boolean>, errorState: MutableState<String?>,
        detailState: MutableState<MailMessageDetailDto?>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(reservation, application, summary, loadingState, errorState, detailState)

    /**
     * The scope argument is ignored; invoking simply runs load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        loadingState.value = true
        // Clearing the old error first keeps a previous failure from showing during a retry.
        errorState.value = null
        try {
            val repository: Repository = application.repository
            val messageId = summary.id
            // The detail is written only after the repository call returns, so on failure it keeps
            // its previous value.
            detailState.value = if (reservation == null) {
                repository.mailboxMessage(messageId)
            } else {
                repository.reservationEmail(
                    reservation.organization,
                    reservation.event,
                    reservation.reservation,
                    messageId,
                )
            }
        } catch (err: Exception) {
            errorState.value = getErrorMessage(err)
        } finally {
            // Placed in finally so the loading flag is reset on success, on a caught exception and
            // on any other throwable.
            loadingState.value = false
        }
    }
}
