package app.ui2

/** The route a delete is being reviewed for, by its organization and route ids. */
data class RouteDeleteTarget(val organizationId: String, val routeId: String)
