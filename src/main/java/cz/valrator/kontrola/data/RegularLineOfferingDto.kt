/*
 * Carries one regular-line offering as read from JSON: its text, poster and hero image links,
 * contact details, amenity and feature flags, and a publication window. Gson fills the properties
 * from snake_case keys through @SerializedName, while unannotated properties such as id, title,
 * slug, summary and description match keys of the same name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only id, title, slug and publishFrom are required; text fields default to an empty string,
 * familyFriendly and strollerAllowed default to true, and every other flag defaults to false.
 * Publication dates stay as unparsed strings.
 */
data class RegularLineOfferingDto(
    val id: String,
    val title: String,
    val slug: String,
    val summary: String = "",
    val description: String = "",
    @SerializedName("experience_program")
    val experienceProgram: String = "",
    @SerializedName("practical_info")
    val practicalInfo: String = "",
    @SerializedName("poster_url")
    val posterUrl: String = "",
    @SerializedName("hero_image_url")
    val heroImageUrl: String = "",
    @SerializedName("contact_email")
    val contactEmail: String = "",
    @SerializedName("contact_phone")
    val contactPhone: String = "",
    @SerializedName("marketing_sms_text")
    val marketingSmsText: String = "",
    @SerializedName("family_friendly")
    val familyFriendly: Boolean = true,
    @SerializedName("refreshments_available")
    val refreshmentsAvailable: Boolean = false,
    @SerializedName("evening_ride")
    val eveningRide: Boolean = false,
    @SerializedName("wheelchair_accessible")
    val wheelchairAccessible: Boolean = false,
    @SerializedName("bicycle_allowed")
    val bicycleAllowed: Boolean = false,
    @SerializedName("stroller_allowed")
    val strollerAllowed: Boolean = true,
    @SerializedName("dog_allowed")
    val dogAllowed: Boolean = false,
    @SerializedName("reservations_enabled")
    val reservationsEnabled: Boolean = false,
    @SerializedName("support_enabled")
    val supportEnabled: Boolean = false,
    @SerializedName("publish_from")
    val publishFrom: String,
    @SerializedName("publish_until")
    val publishUntil: String? = null,
    @SerializedName("show_in_archive")
    val showInArchive: Boolean = false,
    @SerializedName("is_published")
    val isPublished: Boolean = false
)
