/*
 * Carries the fields a client sends to create a managed event. Gson writes each property annotated
 * with SerializedName under its snake_case key. The unannotated title, slug, summary and
 * description go out under their Kotlin names.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, and only the last two have defaults. A caller must supply every text
 * and flag field, while leaving out isPublished or showInPastEvents sends false for both.
 */
data class ManagedEventCreateRequest(
    val title: String,
    val slug: String,
    val summary: String,
    val description: String,
    @SerializedName("experience_program") val experienceProgram: String,
    @SerializedName("practical_info") val practicalInfo: String,
    @SerializedName("family_friendly") val familyFriendly: Boolean,
    @SerializedName("refreshments_available") val refreshmentsAvailable: Boolean,
    @SerializedName("evening_ride") val eveningRide: Boolean,
    @SerializedName("wheelchair_accessible") val wheelchairAccessible: Boolean,
    @SerializedName("bicycle_allowed") val bicycleAllowed: Boolean,
    @SerializedName("stroller_allowed") val strollerAllowed: Boolean,
    @SerializedName("dog_allowed") val dogAllowed: Boolean,
    @SerializedName("contact_email") val contactEmail: String,
    @SerializedName("contact_phone") val contactPhone: String,
    @SerializedName("marketing_sms_text") val marketingSmsText: String,
    @SerializedName("publish_from") val publishFrom: String,
    @SerializedName("publish_until") val publishUntil: String,
    @SerializedName("is_published") val isPublished: Boolean = false,
    @SerializedName("show_in_past_events") val showInPastEvents: Boolean = false,
)
