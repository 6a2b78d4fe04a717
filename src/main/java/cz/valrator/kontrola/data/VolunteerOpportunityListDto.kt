/*
 * Wraps a list of opportunities with a count and any active bans read from the active_bans key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerOpportunityListDto(
    val count: Int,
    val results: List<VolunteerOpportunityDto> = emptyList(),
    @SerializedName("active_bans")
    val activeBans: List<VolunteerManagedBanDto> = emptyList()
)
