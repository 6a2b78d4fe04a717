/*
 * Provides one callback type for three per-vehicle edits, selected by variant. The shape of the
 * state depends on the variant: variant 0 expects a Map keyed by vehicle id, and the others expect
 * a List of ids. A state of the wrong shape throws ClassCastException on the first call.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FleetVehicleDto

class VehicleFieldUpdater : (Any?) -> Unit {
    private val vehicle: FleetVehicleDto
    private val selectedState: MutableState<Any?>
    private val variant: Int

    @Suppress("UNCHECKED_CAST")
    constructor(vehicle: FleetVehicleDto, state: MutableState<*>, variant: Int) {
        this.vehicle = vehicle
        selectedState = state as MutableState<Any?>
        this.variant = variant
    }

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val q = p1 as String
                val stateRef = selectedState
                // Blank text stores null under the vehicle id instead of removing the key. For
                // example, "  " gives id→null and "A1" gives id→"A1".
                stateRef.value = stateRef.value as Map<*, *> + Pair(vehicle.id, if (q.isBlank()) null else q)
            }
            1 -> {
                // Only false removes the id; true leaves the list unchanged. List minus drops just
                // the first matching element.
                if (!(p1 as Boolean)) {
                    val excludeRef = selectedState
                    excludeRef.value = (excludeRef.value as List<*>) - vehicle.id
                }
            }
            else -> {
                // Only true adds the id; List plus appends without checking, so each true call
                // adds another copy.
                if (p1 as Boolean) {
                    val includeRef = selectedState
                    includeRef.value = (includeRef.value as List<*>) + vehicle.id
                }
            }
        }
    }
}
