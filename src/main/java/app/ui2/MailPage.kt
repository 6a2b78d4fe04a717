package app.ui2

import cz.valrator.kontrola.data.MailComposeDefaultsDto
import cz.valrator.kontrola.data.ReservationCommunicationSummaryDto

/**
 * One page of communication summaries with the total count and page count.
 */
data class MailPage(
    val results: List<ReservationCommunicationSummaryDto>,
    val count: Int,
    val pages: Int,
    val defaults: MailComposeDefaultsDto?,
    val summary: ReservationCommunicationSummaryDto?
)
