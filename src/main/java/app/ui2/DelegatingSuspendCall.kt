/*
 * Runs a stored suspend action against the owner's current layout repository.
 */
package app.ui2

internal class DelegatingSuspendCall(
    private val delegate: suspend (TicketLayoutViewModel2) -> Unit,
    private val owner: TicketLayoutViewModel,
) {
    suspend fun run() {
        delegate(owner.layoutRepository)
    }
}
