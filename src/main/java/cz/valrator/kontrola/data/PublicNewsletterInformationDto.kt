/*
 * Carries three required newsletter texts: privacy, marketing and a confirmation note.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicNewsletterInformationDto(
    @b_2("privacy_text") val privacyText: String,
    @b_2("marketing_text") val marketingText: String,
    @b_2("confirmation_note") val confirmationNote: String,
)
