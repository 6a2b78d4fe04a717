package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

/** Spustí na úložišti akci pro zadanou železniční síť. */
internal suspend fun CreationStore2.syncRailNetwork(networkId: ManagedRailNetworkDto) =
    runWithLoading(RouteLockCheck(this, networkId = networkId.id)::invoke)
