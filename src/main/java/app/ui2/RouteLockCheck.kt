/*
 * Blocks network changes on a network-locked draft and otherwise loads the route form for the
 * given network.
 */
package app.ui2

class RouteLockCheck(private val owner: CreationStore2, private val networkId: String) {
    suspend operator fun invoke() {
        // A null review counts as unlocked.
        if (owner.state.value.review?.networkLocked == true) {
            throw IllegalArgumentException("Síť konceptu změňte v jeho editoru.")
        }
        RouteFormLoader(owner, false, networkId)()
    }
}
