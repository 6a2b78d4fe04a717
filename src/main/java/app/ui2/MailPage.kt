package app.ui2

import cz.valrator.kontrola.data.MailComposeDefaultsDto
import cz.valrator.kontrola.data.MailMessageSummaryDto
import cz.valrator.kontrola.data.ReservationCommunicationSummaryDto

/**
 * One page of a reservation's e-mails (fetchMailPage) with the total count and page count, the
 * compose defaults and the thread's summary.
 */
data class MailPage(
    val results: List<MailMessageSummaryDto>,
    val count: Int,
    val pages: Int,
    val defaults: MailComposeDefaultsDto?,
    val summary: ReservationCommunicationSummaryDto?
)
