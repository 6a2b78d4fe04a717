/*
 * Carries volunteer applications parsed from JSON with a count and an optional active ban.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerApplicationListDto(
    val count: Int,
    val results: List<VolunteerApplicationDto> = emptyList(),
    @SerializedName("active_ban") val activeBan: VolunteerActiveBanDto? = null,
)
