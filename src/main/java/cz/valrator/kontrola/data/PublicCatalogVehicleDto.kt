/*
 * Holds one public catalog vehicle as Gson reads it, mapping snake_case JSON keys onto properties
 * and nesting the vehicle's owner record.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicCatalogVehicleDto(
    val id: String,
    val position: Int,
    val name: String,
    @SerializedName("registration_number")
    val registrationNumber: String,
    @SerializedName("vehicle_type")
    val vehicleType: String,
    @SerializedName("vehicle_type_label")
    val vehicleTypeLabel: String,
    @SerializedName("photo_url")
    val photoUrl: String = "",
    val owner: PublicCatalogVehicleOwnerDto,
)
