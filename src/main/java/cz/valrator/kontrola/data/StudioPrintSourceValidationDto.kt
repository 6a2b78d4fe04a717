/*
 * Groups a source validation state, which defaults to "unknown", with its reported changes and
 * overflow entries.
 */
package cz.valrator.kontrola.data

data class StudioPrintSourceValidationDto(
    val state: String = "unknown",
    val changes: List<StudioPrintSourceChangeDto> = emptyList(),
    val overflow: List<StudioPrintOverflowDto> = emptyList()
)
