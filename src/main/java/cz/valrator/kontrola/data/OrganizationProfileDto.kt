/*
 * Holds one organization's profile as an immutable value: three required strings (id, name, slug)
 * plus many optional settings, each with a default, so an instance can be built from partial
 * input. Each optional property carries a b_2 annotation whose snake_case string differs from its
 * Kotlin name.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * A missing value reads as an empty string, an empty list, false, null for foundedYear, or a fixed
 * preset such as "internal" for reservationSystem and 86 for profileBackgroundOverlay, so callers
 * cannot tell a default from the same value given explicitly. As a data class, equality and copy
 * cover every property, and copy(profileIsPublished = true) changes only that flag.
 */
data class OrganizationProfileDto(
    val id: String,
    val name: String,
    val slug: String,
    @b_2("short_description") val shortDescription: String = "",
    @b_2("founded_year") val foundedYear: Int? = null,
    @b_2("contact_email") val contactEmail: String = "",
    @b_2("contact_phone") val contactPhone: String = "",
    @b_2("support_url") val supportUrl: String = "",
    @b_2("volunteer_email") val volunteerEmail: String = "",
    @b_2("private_ride_email") val privateRideEmail: String = "",
    @b_2("x_url") val xUrl: String = "",
    @b_2("facebook_url") val facebookUrl: String = "",
    @b_2("facebook_group_url") val facebookGroupUrl: String = "",
    @b_2("instagram_url") val instagramUrl: String = "",
    @b_2("tiktok_url") val tiktokUrl: String = "",
    @b_2("youtube_url") val youtubeUrl: String = "",
    @b_2("reservation_system") val reservationSystem: String = "internal",
    @b_2("external_reservation_url") val externalReservationUrl: String = "",
    @b_2("external_ticket_url") val externalTicketUrl: String = "",
    @b_2("route_color") val routeColor: String = "#A51F1C",
    @b_2("profile_primary_color") val profilePrimaryColor: String = "#7D1715",
    @b_2("profile_accent_color") val profileAccentColor: String = "#DCA842",
    @b_2("profile_background_color") val profileBackgroundColor: String = "#F8F5ED",
    @b_2("profile_surface_color") val profileSurfaceColor: String = "#EEE4D1",
    @b_2("profile_text_color") val profileTextColor: String = "#251711",
    @b_2("profile_heading_font") val profileHeadingFont: String = "heritage",
    @b_2("profile_body_font") val profileBodyFont: String = "system",
    @b_2("profile_background_position") val profileBackgroundPosition: String = "center",
    @b_2("profile_background_overlay") val profileBackgroundOverlay: Int = 86,
    @b_2("profile_section_order") val profileSectionOrder: List<String> = emptyList(),
    @b_2("profile_visible_sections") val profileVisibleSections: List<String> = emptyList(),
    @b_2("profile_content") val profileContent: String = "",
    @b_2("profile_is_published") val profileIsPublished: Boolean = false,
    @b_2("logo_url") val logoUrl: String = "",
    @b_2("profile_background_url") val profileBackgroundUrl: String = "",
)
