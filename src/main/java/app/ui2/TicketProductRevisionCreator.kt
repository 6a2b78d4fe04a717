/*
 * Creates a ticket product revision for the target product through the repository. requireNotNull
 * throws IllegalArgumentException before the call when no token is held.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductRevisionCreateRequest

suspend fun TicketProductRevisionCreator(
    environment: M131Application,
    target: RevisionTarget,
    request: TicketProductRevisionCreateRequest,
    tokenState: MutableState<String?>,
) {
    environment.repository.createTicketProductRevision(
        requireNotNull(tokenState.value),
        target.product.id,
        request,
    )
}
