/*
 * Carries the server's review of a fundraising creation before it is applied. Gson reads it using
 * the snake_case names in the annotations. The canApply flag, the issues and the fingerprint
 * describe whether the bundle revision can be committed to the target campaign. The images and the
 * target campaign may be absent.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

data class CreationFundraisingReviewDto(@SerializedName("bundle_revision")
val revision: Int, @SerializedName("node_id")
val nodeId: String, val completed: Boolean, @SerializedName("source_changed")
val sourceChanged: Boolean, @SerializedName("can_apply")
val canApply: Boolean, val issues: List<CreationRegularIssueDto>, val warnings: List<CreationRegularIssueDto>, @SerializedName("display_sections")
val sections: List<CreationReviewSectionDto>, val images: JsonObject?, @SerializedName("target_campaign_id")
val campaignId: String?, val fingerprint: String)
