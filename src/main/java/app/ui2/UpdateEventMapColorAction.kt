/*
 * Sends one event map color change to the repository. run() returns nothing and catches no
 * failures, so errors reach the caller.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventMapColorRequest

internal class UpdateEventMapColorAction(
    private val application: M131Application,
    private val eventId: String,
    private val request: EventMapColorRequest,
) {
    suspend fun run() {
        application.repository.updateEventMapColor(eventId, request)
    }
}
