/*
 * Carries the result of an action on a volunteer application: the application id, its status, and
 * whether a waitlisted entry was promoted, with Gson mapping the snake_case JSON keys to these
 * properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerApplicationActionDto(
    @SerializedName("application_id") val applicationId: String,
    val status: String,
    @SerializedName("waitlist_promoted") val waitlistPromoted: Boolean = false,
)
