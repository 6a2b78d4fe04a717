/*
 * Forms the body of a pledge request, which Gson writes as JSON with snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only the token, amount, donor email, donor name and privacy flag must be passed; the rest
 * default to empty strings, false, or a null reward tier. The amount is a string, so its decimal
 * text is sent exactly as given.
 */
data class CampaignPledgeRequest(
    @SerializedName("client_request_token") val clientRequestToken: String,
    val amount: String,
    @SerializedName("donor_email") val donorEmail: String,
    @SerializedName("donor_name") val donorName: String,
    @SerializedName("privacy_confirmed") val privacyConfirmed: Boolean,
    @SerializedName("donor_phone") val donorPhone: String = "",
    @SerializedName("reward_tier_id") val rewardTierId: String? = null,
    @SerializedName("delivery_name") val deliveryName: String = "",
    @SerializedName("delivery_address") val deliveryAddress: String = "",
    @SerializedName("public_name") val publicName: String = "",
    @SerializedName("public_message") val publicMessage: String = "",
    @SerializedName("public_opt_in") val publicOptIn: Boolean = false,
    @SerializedName("marketing_opt_in") val marketingOptIn: Boolean = false,
    @SerializedName("terms_accepted") val termsAccepted: Boolean = false,
)
