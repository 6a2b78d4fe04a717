/*
 * Pairs a fundraising report with a flag for whether it is public.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingReportDto

data class ReportAttachmentTarget(
    val report: FundraisingReportDto,
    val isPublic: Boolean,
)
