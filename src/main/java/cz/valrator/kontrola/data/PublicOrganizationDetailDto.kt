/*
 * Holds an organization's public profile as one immutable value: identity, text content, contact
 * addresses, media and filter strings, plus a branding object and lists of social links, members,
 * vehicles, photos and videos. Only id, name and slug lack defaults, so those three alone can
 * build a value.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Most strings default to empty and lists to empty, so callers must check for blanks rather than
 * null. Only foundedYear and shopCatalogUrl can be null. routeColor falls back to a fixed hex
 * color and profileIsPublished to false.
 */
data class PublicOrganizationDetailDto(
    val id: String,
    val name: String,
    val slug: String,
    val summary: String = "",
    val description: String = "",
    @b_2("short_description") val shortDescription: String = "",
    @b_2("founded_year") val foundedYear: Int? = null,
    @b_2("logo_url") val logoUrl: String = "",
    @b_2("profile_is_published") val profileIsPublished: Boolean = false,
    @b_2("route_color") val routeColor: String = "#A51F1C",
    @b_2("contact_email") val contactEmail: String = "",
    @b_2("contact_phone") val contactPhone: String = "",
    @b_2("support_url") val supportUrl: String = "",
    @b_2("volunteer_email") val volunteerEmail: String = "",
    @b_2("private_ride_email") val privateRideEmail: String = "",
    @b_2("profile_content") val profileContent: String = "",
    @b_2("profile_background_url") val profileBackgroundUrl: String = "",
    @b_2("background_url") val backgroundUrl: String = "",
    @b_2("catalog_filter") val catalogFilter: String = "",
    @b_2("gallery_filter") val galleryFilter: String = "",
    @b_2("fundraising_filter") val fundraisingFilter: String = "",
    @b_2("social_links") val socialLinks: List<PublicSocialLinkDto> = emptyList(),
    val branding: PublicOrganizationBrandingDto = PublicOrganizationBrandingDto(),
    val members: List<PublicOrganizationMemberDto> = emptyList(),
    val vehicles: List<PublicOrganizationVehicleDto> = emptyList(),
    val photos: List<PublicOrganizationPhotoDto> = emptyList(),
    val videos: List<PublicOrganizationVideoDto> = emptyList(),
    @b_2("shop_catalog_url") val shopCatalogUrl: String? = null
)
