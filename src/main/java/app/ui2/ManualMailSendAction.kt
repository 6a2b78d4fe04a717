/*
 * Sends a manual mail request for a given trigger and returns the response's state and detail as a
 * ManualMailOutcome. Without a reservation scope it uses the mailbox request; with one, it uses
 * the reservation email request for that organization, event and reservation.
 */
package app.ui2

import cz.valrator.kontrola.M131Application

internal class ManualMailSendAction(
    private val scope: ReservationMailScope?,
    private val application: M131Application
)
    : suspend (String) -> ManualMailOutcome {
    override suspend fun invoke(trigger: String): ManualMailOutcome {
        val response = if (scope == null) {
            application.html.mailboxRequest(trigger)
        } else {
            application.html.reservationEmailRequest(
                scope.organization,
                scope.event,
                scope.reservation,
                trigger
            )
        }
        return ManualMailOutcome(response.state, response.detail)
    }
}
