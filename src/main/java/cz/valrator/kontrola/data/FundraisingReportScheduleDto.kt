/*
 * Describes one campaign's reporting deadline and status; reportId is nullable and defaults to
 * null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class FundraisingReportScheduleDto(
    @b_2("campaign_id")
    val campaignId: String,
    @b_2("campaign_title")
    val campaignTitle: String,
    val deadline: String,
    @b_2("report_id")
    val reportId: String? = null,
    val status: String,
)
