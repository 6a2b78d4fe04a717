/*
 * One page of mail message summaries with paging counts; results default to empty.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MailMessageListDto(
    val count: Int,
    val page: Int,
    @b_2("page_size") val pageSize: Int,
    @b_2("num_pages") val numPages: Int,
    val results: List<MailMessageSummaryDto> = emptyList(),
)
