/*
 * Pairs an optional fundraising campaign with an optional event support, each null by default.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto

data class ContributionTarget(
    val campaign: FundraisingCampaignDto? = null,
    val eventSupport: FundraisingEventSupportDto? = null
)
