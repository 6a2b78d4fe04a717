/*
 * JSON body for saving a volunteer position; Gson writes the keys given by SerializedName in
 * snake_case and every other property under its own name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves out null properties unless serializeNulls is enabled, so an unset id, start, end,
 * capacity or deadline does not appear in the body.
 */
data class VolunteerPositionSaveRequest(
    val id: String? = null,
    val title: String,
    val description: String,
    @SerializedName("starts_at") val startsAt: String? = null,
    @SerializedName("ends_at") val endsAt: String? = null,
    val capacity: Int? = null,
    @SerializedName("cancellation_deadline") val cancellationDeadline: String? = null,
    @SerializedName("waitlist_offer_hours") val waitlistOfferHours: Int = 24,
    @SerializedName("private_meeting_place") val privateMeetingPlace: String = "",
    val order: Int = 0,
    @SerializedName("is_active") val isActive: Boolean = true,
)
