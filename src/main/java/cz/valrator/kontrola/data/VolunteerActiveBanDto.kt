/*
 * Holds one active volunteer ban: its id, an optional organization, and an end time read from the
 * JSON key ends_at.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerActiveBanDto(
    val id: String,
    val organization: VolunteerOrganizationDto? = null,
    @SerializedName("ends_at") val endsAt: String,
)
