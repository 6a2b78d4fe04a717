/*
 * Holds organization email and SMS audience counts for a promotion, each an integer.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionAudienceDto(
    @SerializedName("organization_email") val organizationEmail: Int = 0,
    @SerializedName("organization_sms") val organizationSms: Int = 0,
)
