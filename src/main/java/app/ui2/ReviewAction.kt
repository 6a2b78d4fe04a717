/*
 * Carries one action string together with up to four optional fundraising objects. Each object
 * defaults to null, and only action is required.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto

data class ReviewAction(
    val revision: FundraisingReviewItemDto? = null,
    val campaign: FundraisingCampaignDto? = null,
    val bankProfile: FundraisingBankProfileDto? = null,
    val report: FundraisingReportDto? = null,
    val action: String
)
