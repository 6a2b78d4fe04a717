/*
 * Carries one reason string for ban lifts, no-shows and message reports.
 */
package cz.valrator.kontrola.data

data class VolunteerReasonRequest(
    val reason: String,
)
