/*
 * Publishes a ticket product revision through the application repository, sending the revision id,
 * its edit version and the current value of the supplied mutable state.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.TicketProductRevisionDto

internal class PublishTicketProductRevision(
    private val application: M131Application,
    private val revision: TicketProductRevisionDto,
    private val revisionName: MutableState<String?>
) {
    suspend fun publish() {
        application.repository.publishTicketProductRevision(
            organizationId = requireNotNull(revisionName.value),
            productId = revision.id,
            revision = revision.editVersion
        )
    }
}
