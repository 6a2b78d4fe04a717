/*
 * Holds one consist record with its owner, loan availability, M131 flag, vehicle count, vehicles
 * and update time.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Owner, loan and vehicle fields have defaults; containsM131, vehicleCount and updatedAt must be
 * supplied, and vehicleCount is kept apart from vehicles, which may be empty.
 */
data class FleetConsistDto(
    val id: String, val name: String, val description: String, @b_2("owner_organization_id") val ownerOrganizationId: String = "", @b_2("owner_organization_name") val ownerOrganizationName: String = "", @b_2("is_available_for_loan") val isAvailableForLoan: Boolean = false,
    @b_2("contains_m131") val containsM131: Boolean, @b_2("vehicle_count") val vehicleCount: Int, val vehicles: List<FleetVehicleDto> = emptyList(), @b_2("updated_at") val updatedAt: String,
)
