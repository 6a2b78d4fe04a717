/*
 * Carries the server's answer to a studio launch request, with SerializedName mapping the
 * snake_case JSON keys onto these properties.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreativeStudioLaunchDto(
    val available: Boolean = false,
    @SerializedName("launch_token") val launchToken: String = "",
    @SerializedName("api_base_url") val apiBaseUrl: String = "",
    @SerializedName("expires_in_seconds") val expiresInSeconds: Int = 0,
    val detail: String = "",
)
