/*
 * Holds the message text and campaign object returned by a campaign action.
 */
package cz.valrator.kontrola.data

data class SystemMarketingCampaignActionResponseDto(
    val message: String,
    val campaign: MarketingCampaignDto,
)
