package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

private suspend fun syncManagedRailNetwork(store: CreationStore2, envelope: ManagedRailNetworkDto) {
    // The true flag and envelope id are handed to the loader, which runs under the store's loading
    // state.
    store.runWithLoading(RouteFormLoader(store, true, envelope.id)::invoke)
}
