/*
 * Capacity policy settings: release and waitlist switches, optional numeric limits, and subject
 * and HTML pairs for three emails.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Every field has a default, so an empty instance is valid; the two nullable Ints stay null when
 * unset, and offerHours defaults to 3.
 */
data class CapacityPolicyValues(
    @b_2("release_enabled") val releaseEnabled: Boolean = false,
    @b_2("free_places_threshold") val freePlacesThreshold: Int? = null,
    @b_2("minimum_age_days") val minimumAgeDays: Int? = null,
    @b_2("waitlist_enabled") val waitlistEnabled: Boolean = false,
    @b_2("offer_hours") val offerHours: Int = 3,
    @b_2("release_email_subject") val releaseEmailSubject: String = "",
    @b_2("release_email_html") val releaseEmailHtml: String = "",
    @b_2("restored_email_subject") val restoredEmailSubject: String = "",
    @b_2("restored_email_html") val restoredEmailHtml: String = "",
    @b_2("offer_email_subject") val offerEmailSubject: String = "",
    @b_2("offer_email_html") val offerEmailHtml: String = ""
)
