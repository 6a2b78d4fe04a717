/*
 * Holds one entry of the fundraising review queue as read by Gson: a campaign revision together
 * with its campaign, organization and publish flag.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingReviewItemDto(
    @SerializedName("revision_id") val revisionId: String,
    @SerializedName("campaign_id") val campaignId: String,
    @SerializedName("organization_id") val organizationId: String,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("campaign_status") val campaignStatus: String,
    @SerializedName("campaign_status_label") val campaignStatusLabel: String,
    val revision: FundraisingRevisionDto,
    @SerializedName("can_publish") val canPublish: Boolean,
)
