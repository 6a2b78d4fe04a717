package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Paging fields come from the server; results defaults to empty when the key is missing.
 */
data class ReservationMailListDto(
    val count: Int,
    val page: Int,
    @b_2("page_size") val pageSize: Int,
    @b_2("num_pages") val numPages: Int,
    @b_2("results") private val resultList: List<MailMessageSummaryDto>? = emptyList(),
    val summary: ReservationCommunicationSummaryDto,
    @b_2("compose_defaults") val composeDefaults: MailComposeDefaultsDto,
) {
    // Gson fills the fields without running the constructor, so a missing key leaves resultList null.
    val results: List<MailMessageSummaryDto> get() = resultList.orEmpty()
}
