/*
 * Body for registering a push token; platform defaults to android_fcm.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PushSubscriptionRequest(
    val platform: String = "android_fcm",
    val token: String,
    @SerializedName("device_id") val deviceId: String? = null,
)
