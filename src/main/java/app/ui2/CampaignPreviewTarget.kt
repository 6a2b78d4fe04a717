/*
 * Pairs a fundraising campaign to preview with a managed flag.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto

data class CampaignPreviewTarget(
    val campaign: FundraisingCampaignDto,
    val managed: Boolean,
)
