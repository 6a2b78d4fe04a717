/*
 * Gson maps a server push subscription here, with snake_case device_id and is_active keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PushSubscriptionDto(
    val id: String,
    val platform: String,
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("is_active") val isActive: Boolean,
)
