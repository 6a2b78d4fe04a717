/*
 * Holds a newsletter action's status and message; both flags default to false when not given.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicNewsletterActionDto(
    val status: String,
    val message: String,
    @b_2("confirmation_required") val confirmationRequired: Boolean = false,
    val changed: Boolean = false,
)
