/*
 * Wraps fundraising campaigns with an enabled flag and count; results defaults empty.
 */
package cz.valrator.kontrola.data

data class PublicFundraisingCampaignListDto(
    val enabled: Boolean,
    val count: Int,
    val results: List<FundraisingCampaignDto> = emptyList(),
)
