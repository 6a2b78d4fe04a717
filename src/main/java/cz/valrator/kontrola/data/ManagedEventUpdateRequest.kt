/*
 * Carries the editable fields of a managed event in one immutable value: text content, amenity and
 * accessibility flags, contact details, marketing SMS text and a publishing window with visibility
 * switches.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * No property has a default, so all twenty fields must be passed. Multi-word properties carry a
 * snake_case b_2 key, while single-word ones carry none. publishFrom and publishUntil are plain
 * strings, and no format is checked here.
 */
data class ManagedEventUpdateRequest(
    val title: String,
    val slug: String,
    val summary: String,
    val description: String,
    @b_2("experience_program")
    val experienceProgram: String,
    @b_2("practical_info")
    val practicalInfo: String,
    @b_2("family_friendly")
    val familyFriendly: Boolean,
    @b_2("refreshments_available")
    val refreshmentsAvailable: Boolean,
    @b_2("evening_ride")
    val eveningRide: Boolean,
    @b_2("wheelchair_accessible")
    val wheelchairAccessible: Boolean,
    @b_2("bicycle_allowed")
    val bicycleAllowed: Boolean,
    @b_2("stroller_allowed")
    val strollerAllowed: Boolean,
    @b_2("dog_allowed")
    val dogAllowed: Boolean,
    @b_2("contact_email")
    val contactEmail: String,
    @b_2("contact_phone")
    val contactPhone: String,
    @b_2("marketing_sms_text")
    val marketingSmsText: String,
    @b_2("publish_from")
    val publishFrom: String,
    @b_2("publish_until")
    val publishUntil: String,
    @b_2("is_published")
    val isPublished: Boolean,
    @b_2("show_in_past_events")
    val showInPastEvents: Boolean,
)
