/*
 * Models the fleet overview response: the organization, a fleet-management permission flag, lists
 * of vehicles, consists, routes and brake calculations, the form choices and a scope notice.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FleetOverviewDto(
    val organization: ManagedRouteOrganizationDto,
    @SerializedName("can_manage_fleet") val canManageFleet: Boolean,
    val vehicles: List<FleetVehicleDto> = emptyList(),
    val consists: List<FleetConsistDto> = emptyList(),
    val routes: List<FleetRouteDto> = emptyList(),
    val calculations: List<BrakeCalculationDto> = emptyList(),
    val choices: FleetChoicesDto,
    @SerializedName("scope_notice") val scopeNotice: String
)
