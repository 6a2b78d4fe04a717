package app.ui2

/** Loads the issuance review of the ride again and shows it as the store's preview. */
class IssuanceReviewReload(
    private val store: TicketIssuanceStore,
    private val rideId: Long?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val review = store.remote.review(rideId)
        store.state.value = store.state.value.copy(preview = review)
    }
}
