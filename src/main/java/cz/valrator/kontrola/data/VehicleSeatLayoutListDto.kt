/*
 * Groups one vehicle's seat layouts for an organization, with an edit permission flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VehicleSeatLayoutListDto(
    @field:b_2("organization_id") val organizationId: String,
    val vehicle: SeatLayoutVehicleDto,
    @field:b_2("can_edit") val canEdit: Boolean,
    @field:b_2("cell_kinds") val cellKinds: List<FleetChoiceDto> = emptyList(),
    val layouts: List<VehicleSeatLayoutDto> = emptyList(),
)
