/*
 * Describes one marketing subscriber as parsed by Gson, with snake_case JSON keys bound to
 * camelCase properties through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only confirmedAt is nullable; the Kotlin defaults on phone, sources, consentCount and
 * allowedActions apply when instances are built in code.
 */
data class MarketingSubscriberDto(
    val id: String,
    val name: String,
    val email: String,
    val phone: String = "",
    val status: String,
    @SerializedName("status_label") val statusLabel: String,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("allow_email") val allowEmail: Boolean,
    @SerializedName("allow_sms") val allowSms: Boolean,
    val sources: List<String> = emptyList(),
    @SerializedName("consent_count") val consentCount: Int = 0,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("confirmed_at") val confirmedAt: String? = null,
    @SerializedName("allowed_actions") val allowedActions: List<String> = emptyList(),
)
