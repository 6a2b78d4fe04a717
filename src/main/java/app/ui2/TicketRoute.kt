package app.ui2

/** The route choices of a wizard row, under the name the route acknowledgement check uses. */
typealias TicketRoute = cz.valrator.kontrola.data.ManagedRouteDto
