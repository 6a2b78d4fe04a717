/*
 * Clears preview and receipt, then loads the ticket review for the current bundle and node.
 */
package app.ui2

suspend fun CreationStateHolder.loadTicketReview() {
    stateFlow.value = stateFlow.value.copy(preview = null, receipt = null)
    val source = state.value
    val preview = remote.ticketReview(source.bundleId, source.nodeId)
    stateFlow.value = stateFlow.value.copy(preview = preview, denied = false)
}
