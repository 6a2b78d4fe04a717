/*
 * Pairs report results with schedule entries; both lists default to empty.
 */
package cz.valrator.kontrola.data

data class FundraisingReportListDto(
    val results: List<FundraisingReportDto> = emptyList(),
    val schedule: List<FundraisingReportScheduleDto> = emptyList(),
)
