/*
 * Switches the route form to another railway network. It checks edit rights and confirmation on
 * the current CreationRouteState, fetches the form for the chosen network and validates the reply.
 * It then writes a reset copy of the form values back into the store. Every failure throws
 * IllegalArgumentException with a user-facing message, so the state changes only when all checks
 * pass.
 */
package app.ui2

import app.support.SwitchingLambda
import com.google.gson.JsonArray
import com.google.gson.JsonNull

class RouteFormLoader(
    val viewModel: CreationStore2,
    val confirmed: Boolean,
    val networkId: String
)
{
    suspend operator fun invoke() {
        var routeState = viewModel.state.value as CreationRouteState
        // Checks run before any network call, so a refused or unconfirmed change never reaches the
        // server. The loader runs inside the store's loading wrapper, so only the edit right counts
        // here, not the busy flag.
        if (routeState.denied || routeState.form?.canEdit != true) {
            throw IllegalArgumentException("Server nepovolil úpravy trasy.".toString())
        }
        if (!confirmed && routeState.hasRoutePoints) {
            throw IllegalArgumentException(
                "Změna sítě vyžaduje potvrzení odstranění nekompatibilních bodů.".toString()
            )
        }
        var dto9 = viewModel.remote.routeForm(routeState.bundleId, routeState.nodeId, networkId)
        var editor = dto9.editor
            ?: throw IllegalArgumentException("Server nevrátil editor vybrané železniční sítě.".toString())
        var electricNetwork = editor.network
            ?: throw IllegalArgumentException("Server nevrátil vybranou železniční síť.".toString())
        // This catches a reply for a network other than the requested one, which would otherwise
        // bind the form to the wrong ids.
        if (electricNetwork.id != networkId) {
            throw IllegalArgumentException("Server vrátil jinou železniční síť.".toString())
        }
        var electricDataset = editor.dataset
            ?: throw IllegalArgumentException("Vybraná železniční síť nemá aktivní podklad.".toString())
        // The copy leaves the values object held by the current state untouched until updateState
        // swaps in the new one.
        var jsonObject = routeState.values.deepCopy()
        jsonObject.addProperty("network_id", electricNetwork.id)
        jsonObject.addProperty("dataset_id", electricDataset.id)
        // Endpoints are set to JSON null and the point lists to empty arrays, so the keys stay
        // present. Geometry and distance are removed outright.
        jsonObject.add("start_point_id", JsonNull.INSTANCE)
        jsonObject.add("end_point_id", JsonNull.INSTANCE)
        var collection = listOf("waypoint_ids", "stop_point_ids", "required_segment_ids")
        val objectIterator4 = collection.iterator()
        while (objectIterator4.hasNext()) {
            var next = objectIterator4.next()
            jsonObject.add(next, JsonArray())
        }
        jsonObject.remove("geometry")
        jsonObject.remove("distance_m")
        viewModel.updateState { SwitchingLambda(dto9, electricNetwork, jsonObject, 4)(it) as CreationRouteState }
    }

}
