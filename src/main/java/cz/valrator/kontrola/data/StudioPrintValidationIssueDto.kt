/*
 * Describes one validation issue; severity defaults to "error", while side and objectId stay null
 * unless they are set.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintValidationIssueDto(
    val code: String = "",
    val message: String = "",
    val severity: String = "error",
    val side: String? = null,
    @b_2("object_id") val objectId: String? = null
)
