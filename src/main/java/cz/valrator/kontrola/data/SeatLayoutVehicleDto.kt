/*
 * Identifies a vehicle by id and name; Gson reads its registration number from the
 * registration_number key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SeatLayoutVehicleDto(
    val id: String,
    @SerializedName("registration_number") val registrationNumber: String,
    val name: String
)
