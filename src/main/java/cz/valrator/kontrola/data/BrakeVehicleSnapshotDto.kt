/*
 * Holds one vehicle's data as Gson maps it to and from JSON, with each snake_case key bound to a
 * property through its annotation.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Length and both masses are strings, so their decimal text is kept as written rather than parsed;
 * speed and capacity may be null.
 */
data class BrakeVehicleSnapshotDto(
    val id: String,
    @SerializedName("registration_number") val registrationNumber: String,
    val name: String,
    @SerializedName("vehicle_type_label") val vehicleTypeLabel: String,
    @SerializedName("max_speed_kmh") val maxSpeedKmh: Int?,
    @SerializedName("length_m") val lengthM: String?,
    @SerializedName("mass_t") val massT: String?,
    @SerializedName("full_mass_t") val fullMassT: String?,
    @SerializedName("passenger_capacity") val passengerCapacity: Int?,
    @SerializedName("brake_type") val brakeType: String,
)
