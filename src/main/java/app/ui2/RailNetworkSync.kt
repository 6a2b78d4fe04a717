package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

/** Spustí na úložišti akci pro zadanou železniční síť. */
internal suspend fun CreationStore2.syncRailNetwork(networkId: ManagedRailNetworkDto) =
    runWithLoading(RouteLockCheck(this, networkId = networkId.id)::invoke)

/** The sync of this network as a block for [EventViewModel.publishEvent]; the continuation argument is not used. */
class RailNetworkSync(private val network: ManagedRailNetworkDto, private val continuation: Any?) : suspend (CreationStore2) -> Unit {
    override suspend fun invoke(store: CreationStore2) = store.syncRailNetwork(network)
}
