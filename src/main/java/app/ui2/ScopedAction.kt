package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationEmailTemplatesWriteRequest
import cz.valrator.kontrola.data.ReservationEmailTemplateDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A save button's action bound to its screen's scope; [kind] 13 (ReservationEmailTemplatesContent)
 * saves the event's reservation e-mail [templates] (PATCH …/events/{e}/reservations/email-templates/),
 * busy meanwhile, keeps what the server answers and closes the editor; a refusal goes to [message].
 */
class ScopedAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val application: M131Application,
    private val organizationId: String,
    private val eventId: String,
    private val onDone: () -> Unit,
    private val templates: MutableState<List<ReservationEmailTemplateDto>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        busy.value = true
        message.value = null
        scope.launch {
            try {
                templates.value = application.repository.updateReservationEmailTemplates(
                    organizationId, eventId, ReservationEmailTemplatesWriteRequest(templates.value),
                ).templates
                onDone()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (error: Exception) {
                message.value = error.extractErrorMessage("E-maily rezervací se nepodařilo uložit.", null)
            } finally {
                busy.value = false
            }
        }
    }
}
