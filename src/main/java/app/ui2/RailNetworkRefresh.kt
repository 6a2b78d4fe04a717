/*
 * Runs a RouteFormLoader for the captured network's id through the given store's runWithLoading.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

class RailNetworkRefresh(
    private val `$selectedNetwork`: ManagedRailNetworkDto
) {
    suspend fun run(load: CreationStore2) {
        load.runWithLoading(RouteFormLoader(load, false, this.`$selectedNetwork`.id)::invoke)
    }
}
