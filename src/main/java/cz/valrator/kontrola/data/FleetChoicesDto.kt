/*
 * Groups the fleet option lists, with each list under a snake_case JSON key that SerializedName
 * maps to its camelCase property. Every list except the last holds FleetChoiceDto value-label
 * pairs. Braking distances alone are plain integers rather than choice pairs. Every list declares
 * an empty default.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FleetChoicesDto(
    @SerializedName("vehicle_types")
    val vehicleTypes: List<FleetChoiceDto> = emptyList(),
    @SerializedName("traction_types")
    val tractionTypes: List<FleetChoiceDto> = emptyList(),
    @SerializedName("electrification_systems")
    val electrificationSystems: List<FleetChoiceDto> = emptyList(),
    @SerializedName("train_radios")
    val trainRadios: List<FleetChoiceDto> = emptyList(),
    @SerializedName("brake_regimes")
    val brakeRegimes: List<FleetChoiceDto> = emptyList(),
    @SerializedName("mass_bases")
    val massBases: List<FleetChoiceDto> = emptyList(),
    @SerializedName("train_kinds")
    val trainKinds: List<FleetChoiceDto> = emptyList(),
    @SerializedName("gradient_kinds")
    val gradientKinds: List<FleetChoiceDto> = emptyList(),
    @SerializedName("brake_states")
    val brakeStates: List<FleetChoiceDto> = emptyList(),
    @SerializedName("braking_distances_m")
    val brakingDistancesM: List<Int> = emptyList(),
)
