/*
 * Says whether a print is exportable, defaulting to false, together with the issues found.
 */
package cz.valrator.kontrola.data

data class StudioPrintValidationDto(
    val exportable: Boolean = false,
    val issues: List<StudioPrintValidationIssueDto> = emptyList()
)
