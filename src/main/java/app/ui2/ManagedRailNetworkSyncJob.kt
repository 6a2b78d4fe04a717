package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

private suspend fun syncManagedRailNetwork(store: CreationStore2, envelope: ManagedRailNetworkDto) {
    // The true flag and envelope id are handed to the loader, which runs under the store's loading
    // state.
    store.runWithLoading(RouteFormLoader(store, true, envelope.id)::invoke)
}

/** The sync of one managed rail network as a block for the creation route store. */
class ManagedRailNetworkSyncJob(
    private val network: ManagedRailNetworkDto,
) : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(store: CreationStore2) = syncManagedRailNetwork(store, network)
}
