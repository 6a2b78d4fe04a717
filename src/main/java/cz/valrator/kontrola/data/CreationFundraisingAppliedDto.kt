/*
 * Reports the campaign a fundraising creation was applied to, and whether anything changed.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationFundraisingAppliedDto(@SerializedName("campaign_id")
val campaignId: String, val unchanged: Boolean)
