package app.ui2

/**
 * Carries one fare line; the return offer key and return ride id are nullable together only by
 * convention, nothing here enforces it.
 */
data class NativeFareLine(
    val categoryId: String,
    val quantity: Int,
    val routes: Map<String, NativeFareRouteChoice>,
    val serviceIds: Set<String>,
    val product: String,
    val returnOfferKey: String?,
    val returnRideId: Long?,
)
