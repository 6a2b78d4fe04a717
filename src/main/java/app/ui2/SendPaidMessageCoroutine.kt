/*
 * Sends a paid message request for the fixed event and organization through the application's
 * repository and returns the repository's result unchanged.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PaidMessageRequest

class SendPaidMessageCoroutine(
    private val application: M131Application,
    private val eventId: String,
    private val organizationId: String,
) : suspend (PaidMessageRequest) -> Any? {
    override suspend fun invoke(request: PaidMessageRequest): Any? {
        return this.application.repository.sendPaidMessage(this.eventId, this.organizationId, request)
    }
}
