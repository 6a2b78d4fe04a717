/*
 * Groups seven catalog yes/no flags covering family suitability, refreshments, evening rides,
 * wheelchair access, bicycles, strollers and dogs.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicCatalogFlagsDto(
    @b_2("family_friendly") val familyFriendly: Boolean = false,
    @b_2("refreshments_available") val refreshmentsAvailable: Boolean = false,
    @b_2("evening_ride") val eveningRide: Boolean = false,
    @b_2("wheelchair_accessible") val wheelchairAccessible: Boolean = false,
    @b_2("bicycle_allowed") val bicycleAllowed: Boolean = false,
    @b_2("stroller_allowed") val strollerAllowed: Boolean = false,
    @b_2("dog_allowed") val dogAllowed: Boolean = false,
)
