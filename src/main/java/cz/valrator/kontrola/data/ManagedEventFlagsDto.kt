/*
 * Holds seven yes/no attributes of a managed event, which Gson reads from JSON by mapping each
 * snake_case key to its Kotlin property through the SerializedName annotation.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedEventFlagsDto(
    @SerializedName("family_friendly") val familyFriendly: Boolean,
    @SerializedName("refreshments_available") val refreshmentsAvailable: Boolean,
    @SerializedName("evening_ride") val eveningRide: Boolean,
    @SerializedName("wheelchair_accessible") val wheelchairAccessible: Boolean,
    @SerializedName("bicycle_allowed") val bicycleAllowed: Boolean,
    @SerializedName("stroller_allowed") val strollerAllowed: Boolean,
    @SerializedName("dog_allowed") val dogAllowed: Boolean,
)
