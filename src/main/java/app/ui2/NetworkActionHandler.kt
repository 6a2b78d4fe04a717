/*
 * Casts the received value to ManagedRailNetworkDto and publishes an event on the owner: kind 0
 * publishes a sync, any other kind a fetch.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRailNetworkDto

class NetworkActionHandler(
    val owner: EventViewModel,
    val kind: Int
) : M5.c_2 {
    override fun invoke(network: Any?): Any? {
        val dto = network as ManagedRailNetworkDto
        when (kind) {
            0 -> owner.publishEvent(RailNetworkSync(dto, null))
            else -> owner.publishEvent(RailNetworkFetch(dto)::run)
        }
        return y5.p_2.a
    }
}
