/*
 * Carries brake defaults for one route and consist, decoded by Gson: the values object plus
 * warnings, a complete flag, a confirmation_required flag and a notice text.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class BrakeDefaultsDto(
    @SerializedName("route_id") val routeId: String,
    @SerializedName("route_name") val routeName: String,
    @SerializedName("consist_id") val consistId: String,
    val values: BrakeDefaultsValuesDto,
    val warnings: List<BrakeDefaultsWarningDto> = emptyList(),
    val complete: Boolean,
    @SerializedName("confirmation_required") val confirmationRequired: Boolean,
    val notice: String,
)
