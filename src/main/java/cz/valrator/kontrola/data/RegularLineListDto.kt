/*
 * Groups an organization, a count and line summaries; choices and results take defaults when
 * omitted.
 */
package cz.valrator.kontrola.data

data class RegularLineListDto(
    val organization: RegularLineOrganizationDto,
    val choices: RegularLineChoicesDto = RegularLineChoicesDto(),
    val count: Int,
    val results: List<RegularLineSummaryDto> = emptyList(),
)
