/*
 * Gathers the edited organization profile from caller-owned Compose state holders into a map keyed
 * by backend field names and sends it to the repository's governance update for this organization.
 * On success it passes the same holders and the returned value to fillProfileFields, so the form
 * shows what was stored. Progress and outcome are reported through isSaving, errorMessage and
 * saveMessage, which the screen reads directly.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationProfileDto

internal class OrganizationProfileSaver(
    private val application: M131Application,
    private val organization: OrganizationEntity,
    private val isSaving: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val shortDescription: MutableState<String>,
    private val foundedYear: MutableState<String>,
    private val contactEmail: MutableState<String>,
    private val contactPhone: MutableState<String>,
    private val supportUrl: MutableState<String>,
    private val volunteerEmail: MutableState<String>,
    private val privateRideEmail: MutableState<String>,
    private val xUrl: MutableState<String>,
    private val facebookUrl: MutableState<String>,
    private val facebookGroupUrl: MutableState<String>,
    private val instagramUrl: MutableState<String>,
    private val tiktokUrl: MutableState<String>,
    private val youtubeUrl: MutableState<String>,
    private val primaryColor: MutableState<String>,
    private val accentColor: MutableState<String>,
    private val backgroundColor: MutableState<String>,
    private val surfaceColor: MutableState<String>,
    private val textColor: MutableState<String>,
    private val profile: MutableState<OrganizationProfileDto?>,
    private val visibleSections: MutableState<Set<String>>,
    private val content: MutableState<String>,
    private val isPublished: MutableState<Boolean>,
    private val reservationEnabled: MutableState<Boolean>,
    private val reservationSystem: MutableState<String>,
    private val externalReservationUrl: MutableState<String>,
    private val externalTicketUrl: MutableState<String>,
    private val saveMessage: MutableState<String?>,
) {
    // Must run in a coroutine. isSaving is true from the first statement until the end, and
    // errorMessage is cleared up front so an error from an earlier attempt is gone during the new
    // one.
    suspend fun save() {
        isSaving.value = true
        errorMessage.value = null
        // Values are sent as typed, with three conversions. The founded year is parsed, so "1998"
        // becomes 1998 while "" or "19a" becomes null. Section order is copied from the loaded
        // profile rather than edited here, and is an empty list when no profile is loaded. The
        // visible-section set becomes a list.
        val updates = mutableMapOf<String, Any?>(
            "short_description" to shortDescription.value,
            "founded_year" to foundedYear.value.toIntOrNull(),
            "contact_email" to contactEmail.value,
            "contact_phone" to contactPhone.value,
            "support_url" to supportUrl.value,
            "volunteer_email" to volunteerEmail.value,
            "private_ride_email" to privateRideEmail.value,
            "x_url" to xUrl.value,
            "facebook_url" to facebookUrl.value,
            "facebook_group_url" to facebookGroupUrl.value,
            "instagram_url" to instagramUrl.value,
            "tiktok_url" to tiktokUrl.value,
            "youtube_url" to youtubeUrl.value,
            "profile_primary_color" to primaryColor.value,
            "profile_accent_color" to accentColor.value,
            "profile_background_color" to backgroundColor.value,
            "profile_surface_color" to surfaceColor.value,
            "profile_text_color" to textColor.value,
            "profile_section_order" to (profile.value?.profileSectionOrder ?: emptyList()),
            "profile_visible_sections" to visibleSections.value.toList(),
            "profile_content" to content.value,
            TextBuilderUtils.createNullableBooleanPair("profile_is_published", isPublished.value, isPublished.value) as Pair<String, Any?>
        ).apply {
            // Reservation fields are added only while reservations are enabled; when disabled, the
            // three keys are left out of the map entirely rather than sent as empty values.
            if (reservationEnabled.value) {
                putAll(
                    mapOf(
                        "reservation_system" to reservationSystem.value,
                        "external_reservation_url" to externalReservationUrl.value,
                        "external_ticket_url" to externalTicketUrl.value
                    )
                )
            }
        }
        // An exception from the update is captured instead of propagating, so a failed update
        // still reaches the final isSaving reset; its text comes from errorMessage() on the thrown
        // value.
        runCatching { application.repository.governance.updateOrganizationProfile(organization.id, updates) }
            .onSuccess { value ->
                fillProfileFields(
                    profile.typed(), shortDescription.typed(), foundedYear.typed(), contactEmail.typed(), contactPhone.typed(), supportUrl.typed(),
                    volunteerEmail.typed(), privateRideEmail.typed(), xUrl.typed(), facebookUrl.typed(), facebookGroupUrl.typed(), instagramUrl.typed(),
                    tiktokUrl.typed(), youtubeUrl.typed(), reservationSystem.typed(), externalReservationUrl.typed(), externalTicketUrl.typed(),
                    primaryColor.typed(), accentColor.typed(), backgroundColor.typed(), surfaceColor.typed(), textColor.typed(), content.typed(),
                    visibleSections.typed(), isPublished.typed(), value
                )
                // The confirmation is set only after the form has been refilled from the response.
                saveMessage.value = "Prezentace byla ulo\u017eena."
            }
            .onFailure { errorMessage.value = it.errorMessage() }
        // Reached after both a successful and a failed update call, ending the saving state.
        isSaving.value = false
    }
}
