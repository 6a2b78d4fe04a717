/*
 * Carries the settings sent back, with Gson snake_case keys; unlike the read shape it holds the
 * password, empty by default, and the undertaking codes as one text string.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class GrappWriteRequest(
    @SerializedName("official_enabled") val officialEnabled: Boolean,
    @SerializedName("official_endpoint") val officialEndpoint: String,
    @SerializedName("sender_uic") val senderUic: String,
    val login: String,
    val password: String = "",
    @SerializedName("railway_undertaking_codes_text") val railwayUndertakingCodesText: String,
    @SerializedName("public_fallback_enabled") val publicFallbackEnabled: Boolean,
    @SerializedName("permission_confirmed") val permissionConfirmed: Boolean,
    val timeout: Int,
)
