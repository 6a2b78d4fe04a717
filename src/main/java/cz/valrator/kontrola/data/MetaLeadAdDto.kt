/*
 * Holds one lead ad record as Gson reads it from JSON, with each snake_case key mapped onto a
 * camelCase property by @SerializedName. Budgets, spend, caps and start and end times stay as
 * plain strings, so any numeric or date parsing falls to the code that reads them.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * The defaults, such as "CZ" for countries, ages 18 to 65 and an empty allowedActions list, take
 * effect when a Kotlin caller builds the object and leaves those arguments out.
 */
data class MetaLeadAdDto(
    val id: String,
    val name: String,
    @SerializedName("primary_text") val primaryText: String,
    val headline: String,
    val description: String = "",
    @SerializedName("dsa_beneficiary") val dsaBeneficiary: String = "",
    @SerializedName("dsa_payor") val dsaPayor: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("daily_budget_czk") val dailyBudgetCzk: String,
    @SerializedName("estimated_spend_czk") val estimatedSpendCzk: String = "",
    @SerializedName("total_cap_czk") val totalCapCzk: String = "",
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("ends_at") val endsAt: String,
    @SerializedName("target_countries") val targetCountries: String = "CZ",
    @SerializedName("age_min") val ageMin: Int = 18,
    @SerializedName("age_max") val ageMax: Int = 65,
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("ad_account_id") val adAccountId: String = "",
    @SerializedName("campaign_id") val campaignId: String = "",
    @SerializedName("ad_id") val adId: String = "",
    @SerializedName("error_code") val errorCode: String = "",
    @SerializedName("allowed_actions") val allowedActions: List<String> = emptyList()
)
