/*
 * Maps one AI budget record from snake_case JSON keys through SerializedName; organization ID and
 * both token limits may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class AIBudgetDto(
    val id: String,
    @SerializedName("organization_id") val organizationId: String? = null,
    @SerializedName("organization_name") val organizationName: String,
    @SerializedName("daily_token_limit") val dailyTokenLimit: Long? = null,
    @SerializedName("monthly_token_limit") val monthlyTokenLimit: Long? = null,
    @SerializedName("edit_version") val editVersion: Int,
)
