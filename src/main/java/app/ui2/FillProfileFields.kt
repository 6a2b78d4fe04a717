/*
 * Fills the profile editor's state cells from one loaded profile in a single pass, with no checks
 * and no reads of what the cells held before, so every call overwrites the whole editor; only the
 * founded year and the visible sections are reshaped on the way in.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OrganizationProfileDto

/**
 * Copies a loaded organization profile into the editor's 25 state cells, in the editor's order:
 * the profile itself, then its text fields, colors, content, visible sections and publish flag.
 */
internal fun fillProfileFields(
    profileState: MutableState<Any?>,
    shortDescription: MutableState<Any?>,
    foundedYear: MutableState<Any?>,
    contactEmail: MutableState<Any?>,
    contactPhone: MutableState<Any?>,
    supportUrl: MutableState<Any?>,
    volunteerEmail: MutableState<Any?>,
    privateRideEmail: MutableState<Any?>,
    xUrl: MutableState<Any?>,
    facebookUrl: MutableState<Any?>,
    facebookGroupUrl: MutableState<Any?>,
    instagramUrl: MutableState<Any?>,
    tiktokUrl: MutableState<Any?>,
    youtubeUrl: MutableState<Any?>,
    reservationSystem: MutableState<Any?>,
    externalReservationUrl: MutableState<Any?>,
    externalTicketUrl: MutableState<Any?>,
    primaryColor: MutableState<Any?>,
    accentColor: MutableState<Any?>,
    backgroundColor: MutableState<Any?>,
    surfaceColor: MutableState<Any?>,
    textColor: MutableState<Any?>,
    content: MutableState<Any?>,
    visibleSections: MutableState<Any?>,
    isPublished: MutableState<Any?>,
    profile: OrganizationProfileDto,
) {
    profileState.value = profile
    // Each of these is a plain write, so nulls in the profile go into the cells unchanged; only
    // the two conversions further down differ.
    shortDescription.value = profile.shortDescription
    // A missing year becomes an empty string and a present one its decimal text, e.g. 1998 gives
    // "1998", so this cell always holds a String.
    foundedYear.value = profile.foundedYear?.toString() ?: ""
    contactEmail.value = profile.contactEmail
    contactPhone.value = profile.contactPhone
    supportUrl.value = profile.supportUrl
    volunteerEmail.value = profile.volunteerEmail
    privateRideEmail.value = profile.privateRideEmail
    xUrl.value = profile.xUrl
    facebookUrl.value = profile.facebookUrl
    facebookGroupUrl.value = profile.facebookGroupUrl
    instagramUrl.value = profile.instagramUrl
    tiktokUrl.value = profile.tiktokUrl
    youtubeUrl.value = profile.youtubeUrl
    reservationSystem.value = profile.reservationSystem
    externalReservationUrl.value = profile.externalReservationUrl
    externalTicketUrl.value = profile.externalTicketUrl
    primaryColor.value = profile.profilePrimaryColor
    accentColor.value = profile.profileAccentColor
    backgroundColor.value = profile.profileBackgroundColor
    surfaceColor.value = profile.profileSurfaceColor
    textColor.value = profile.profileTextColor
    content.value = profile.profileContent
    // toSet drops repeated sections and keeps the order they were first seen in, e.g. [a, b, a]
    // gives {a, b}.
    visibleSections.value = profile.profileVisibleSections.toSet()
    isPublished.value = profile.profileIsPublished
}
