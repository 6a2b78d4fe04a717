/*
 * Renders one row of a lazy fleet list, choosing by kind: 0 shows a vehicle card, anything else a
 * consist summary card. Both cards pass selection to onSelect, and management is offered only when
 * the overview allows it.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto

internal class FleetItemContent(
    private val items: List<*>,
    private val overview: FleetOverviewDto,
    private val onSelect: (Any) -> Unit,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        if (kind == 0) {
            // Items are untyped, so the list's element type must match what kind implies or this
            // cast throws.
            val vehicle = items[index] as FleetVehicleDto
            FleetScreens.fleetVehicleCard(vehicle, overview.canManageFleet && !vehicle.isBorrowed,
            onSelect)
        } else FleetScreens.consistSummaryCard(items[index] as FleetConsistDto,
        overview.canManageFleet, onSelect)
    }
}
