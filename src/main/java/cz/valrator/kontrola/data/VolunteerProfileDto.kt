/*
 * Volunteer profile read from JSON; SerializedName maps the snake_case keys, and every property,
 * including the terms acceptance time, is a string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class VolunteerProfileDto(
    val id: String,
    @SerializedName("legal_name") val legalName: String,
    val email: String,
    val phone: String,
    val nickname: String,
    val region: String,
    val municipality: String,
    @SerializedName("terms_accepted_at") val termsAcceptedAt: String,
)
