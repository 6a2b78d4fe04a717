/*
 * Carries a report to be saved, with every date and amount held as a string, plus its line items.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FundraisingReportSaveRequest(
    val kind: String,
    @b_2("reporting_deadline")
    val reportingDeadline: String = "",
    @b_2("period_from")
    val periodFrom: String,
    @b_2("period_until")
    val periodUntil: String,
    @b_2("received_amount")
    val receivedAmount: String,
    @b_2("refunded_amount")
    val refundedAmount: String,
    @b_2("organization_cofinancing")
    val organizationCofinancing: String,
    @b_2("remaining_amount")
    val remainingAmount: String,
    val outcome: String,
    val lines: List<FundraisingReportLineDto>,
)
