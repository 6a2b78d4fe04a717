/*
 * Describes one vehicle: id, position, name, registration, type, type label, the isM131 flag and
 * photo URL.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class VehicleDto(
    val id: String,
    val position: Int,
    val name: String,
    @b_2("registration_number") val registrationNumber: String,
    @b_2("vehicle_type") val vehicleType: String,
    @b_2("vehicle_type_label") val vehicleTypeLabel: String,
    @b_2("is_m131") val isM131: Boolean,
    @b_2("photo_url") val photoUrl: String?,
)
