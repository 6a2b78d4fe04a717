/*
 * Creates a ticket product rule in the application repository for the given revision and request,
 * reading the product code at run time; a null code throws before the repository is called.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductRevisionDto
import cz.valrator.kontrola.data.TicketProductRuleCreateRequest

class TicketRuleCreation(
    private val application: M131Application,
    private val revision: TicketProductRevisionDto,
    private val request: TicketProductRuleCreateRequest,
    private val productCode: MutableState<String?>
) {

    suspend fun run() {
        application.repository.createTicketProductRule(requireNotNull(productCode.value), revision.id, request)
    }
}
