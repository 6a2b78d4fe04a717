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
) {
    companion object {
        /** The data class's copy in the decompiled form the Java callers call (FareSelectionToggle): a property whose bit is set in [mask] is kept from [line]. */
        @JvmStatic
        fun copy(line: NativeFareLine, categoryId: String?, quantity: Int, routes: Map<String, NativeFareRouteChoice>?, serviceIds: Set<String>?, product: String?,
                 returnOfferKey: String?, returnRideId: Long?, mask: Int): NativeFareLine = NativeFareLine(
            if (mask and 1 != 0) line.categoryId else categoryId!!, if (mask and 2 != 0) line.quantity else quantity,
            if (mask and 4 != 0) line.routes else routes!!, if (mask and 8 != 0) line.serviceIds else serviceIds!!,
            if (mask and 16 != 0) line.product else product!!, if (mask and 32 != 0) line.returnOfferKey else returnOfferKey,
            if (mask and 64 != 0) line.returnRideId else returnRideId,
        )
    }
}
