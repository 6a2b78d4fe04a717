/*
 * Holds one page of unmatched summaries with total count, page number and page count.
 */
package cz.valrator.kontrola.data

data class SystemMailboxUnmatchedListDto(
    val count: Int,
    val page: Int,
    val pages: Int,
    val results: List<SystemMailboxUnmatchedSummaryDto> = emptyList(),
)
