/*
 * Request body holding an action and a reason, with the reason empty by default.
 */
package cz.valrator.kontrola.data

data class VolunteerVisibilityRequest(
    val action: String,
    val reason: String = "",
)
