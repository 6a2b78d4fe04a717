/*
 * Carries the resolution text sent when a managed report is resolved.
 */
package cz.valrator.kontrola.data

data class VolunteerReportResolutionRequest(
    val resolution: String,
)
