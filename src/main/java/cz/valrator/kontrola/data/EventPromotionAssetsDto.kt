/*
 * Carries the two promotion asset links, QR code and social image, mapped by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionAssetsDto(
    @SerializedName("qr_url") val qrUrl: String,
    @SerializedName("social_image_url") val socialImageUrl: String,
)
