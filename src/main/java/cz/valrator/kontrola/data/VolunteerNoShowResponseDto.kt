/*
 * Gson maps this reply of an application id and its status string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerNoShowResponseDto(
    @SerializedName("application_id") val applicationId: String,
    val status: String,
)
