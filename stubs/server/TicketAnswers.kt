// Stand-in for the app's server: the passengers' answers to a ride's ticket questions (organizations/{o}/rides/{r}/ticket-answers/), from the answers kept with each ticket.
package server

internal object TicketAnswers {
    /**
     * RideTicketAnswersDto of one ride of the organisation, for its operational roles (inspectors,
     * dispatchers, managers, drivers): every answer of the ride's tickets that belong to a
     * reservation, in reservation order; the passenger index counts the reservation's tickets of the
     * same type. 404 for a ride not of the organisation.
     */
    fun rideAnswers(state: ServerState, call: Call): Reply {
        val organization = state.organizations[call.param("organizationId")] ?: return detail(404, "Nenalezeno.", "not_found")
        if (!call.account.isAdmin && call.account.rolesIn(organization.id).none { it in Roles.OPERATIONAL }) {
            return detail(403, "K této akci nemáte oprávnění.", "permission_denied")
        }
        val ride = call.param("rideId").toLongOrNull()?.let { state.rides[it] }?.takeIf { it.organizationId == organization.id }
            ?: return detail(404, "Nenalezeno.", "not_found")
        val answers = ride.tickets.filter { it.reservationId != null }.groupBy { it.reservationId!! }.flatMap { (reservationId, tickets) ->
            tickets.flatMap { ticket ->
                val index = tickets.filter { it.ticketType == ticket.ticketType }.indexOf(ticket)
                ticket.answers.map { answer ->
                    json(
                        "reservation_id" to reservationId,
                        "booking_name" to (ticket.reservationSurname ?: ""),
                        "ticket_name" to if (ticket.ticketType == "child") "Dítě" else "Dospělý",
                        "ticket_id" to ticket.id,
                        "passenger_index" to index,
                        "question_id" to answer.str("question_id"),
                        "question_text" to answer.str("question_text"),
                        "answer" to answer.str("answer"),
                    )
                }
            }
        }
        return ok(json("ride_id" to ride.id, "answers" to answers))
    }
}
