/*
 * Holds the single action string that this request carries.
 */
package cz.valrator.kontrola.data

data class SystemMarketingCampaignActionRequest(
    val action: String,
)
