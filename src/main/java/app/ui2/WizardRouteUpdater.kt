/*
 * Writes wizard route input into a shared form-value map whose keys are built from the row's
 * prefix. Kind 0 stores route legs text, marks the routes as explicitly chosen, and resets the
 * repeat acknowledgement when the route sequence changes. Any other kind stores the given text as
 * that acknowledgement. Each call assigns a new map, which gives the state holder a new value.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CreationFormRowDto

internal class WizardRouteUpdater(
    private val row: CreationFormRowDto,
    private val valuesState: MutableState<Map<String, List<String>>>,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        val values = valuesState.value
        if (kind == 0) {
            val p = row.prefix
            // Only the ordered route_id values are compared, so edits to other leg fields keep the
            // acknowledgement; for example, changing A,B to B,A clears it. A missing stored entry
            // is parsed as empty input.
            val oldRouteIds = FareComposables.parseRouteMaps(values["$p-route_legs"]?.firstOrNull() ?: "").legs.mapNotNull { it["route_id"] as? String }
            val newRouteIds = FareComposables.parseRouteMaps(it).legs.mapNotNull { it["route_id"] as? String }
            val routeChanged = oldRouteIds != newRouteIds
            // a changed route sequence clears the repeat acknowledgement
            valuesState.value = values + mapOf("$p-route_legs" to listOf(it), "$p-wizard-routes-explicit" to listOf("1"), *(if (routeChanged) arrayOf("$p-wizard_route_repeat_ack" to listOf("")) else emptyArray<Pair<String, List<String>>>()))
        } else valuesState.value = values + (row.prefix + "-wizard_route_repeat_ack" to listOf(it))
    }
}
