/*
 * Create-promotion reply: a server message plus the resulting marketing campaign.
 */
package cz.valrator.kontrola.data

data class EventPromotionCreateResponseDto(
    val message: String,
    val campaign: MarketingCampaignDto,
)
