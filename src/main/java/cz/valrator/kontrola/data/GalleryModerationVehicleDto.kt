/*
 * Holds a vehicle's id, name and registration number as strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class GalleryModerationVehicleDto(
    val id: String,
    val name: String,
    @b_2("registration_number")
    val registrationNumber: String,
)
