package app.ui2

/** A push delivery waiting to be acknowledged, with the state it is to be acknowledged as. */
data class PendingPushAcknowledgement(val deliveryId: String, val state: DeliveryState) {
    /** The acknowledged state, e.g. "delivered" or "opened". */
    data class DeliveryState(val state: String)
}
