/*
 * Groups interest and opl summary lists, each defaulting to empty.
 */
package cz.valrator.kontrola.data

data class PublicRequestsDto(
    val interests: List<PublicInterestSummaryDto> = emptyList(),
    val opl: List<PublicOplSummaryDto> = emptyList()
)
