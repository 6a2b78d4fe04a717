/*
 * Creates a ticket product through the application repository for the organization whose id is
 * held in a Compose state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductCreateRequest

private suspend fun createTicketProduct(
    application: M131Application,
    request: TicketProductCreateRequest,
    organizationId: MutableState<Any?>,
) {
    // The state must hold a non-null String: null makes requireNotNull throw
    // IllegalArgumentException, and any other type fails the cast.
    application.repository.createTicketProduct(requireNotNull(organizationId.value as String?), request)
}
