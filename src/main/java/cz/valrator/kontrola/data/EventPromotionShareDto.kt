/*
 * Bundles the public event URL, the share text and the per-channel share links, mapped from JSON
 * by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class EventPromotionShareDto(
    @SerializedName("public_event_url") val publicEventUrl: String,
    val channels: List<EventPromotionShareChannelDto> = emptyList(),
    val text: String
)
