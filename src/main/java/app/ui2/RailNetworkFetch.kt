/*
 * Loads a managed rail network by passing its id, wrapped in ProcessCurrentValue, to the store's
 * runWithLoading.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

class RailNetworkFetch(private val network: ManagedRailNetworkDto) {

    suspend fun run(store: CreationStore2) {
        store.runWithLoading(ProcessCurrentValue(store, network.id))
    }
}
