/*
 * Pairs a count with organization summaries; count is never derived from results.size.
 */
package cz.valrator.kontrola.data

data class PublicOrganizationListDto(
    val count: Int = 0,
    val results: List<PublicOrganizationSummaryDto> = emptyList(),
)
