/*
 * Holds an event's promotion payload as read via Gson: the event, audience, form, sharing and
 * assets, SMS preview text and links, reservation sources and campaigns.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Snake_case JSON keys map to these properties through SerializedName, and preview is the only
 * property that can be null.
 */
data class EventPromotionDto(
    val event: EventPromotionEventDto,
    val audience: EventPromotionAudienceDto,
    val preview: EventPromotionPreviewDto? = null,
    val form: EventPromotionFormDto,
    @SerializedName("sms_preview") val smsPreview: String,
    @SerializedName("sms_preview_url") val smsPreviewUrl: String,
    @SerializedName("sms_unsubscribe_preview_url") val smsUnsubscribePreviewUrl: String = "",
    val share: EventPromotionShareDto,
    val assets: EventPromotionAssetsDto,
    @SerializedName("reservation_sources") val reservationSources: List<EventPromotionReservationSourceDto> = emptyList(),
    val campaigns: List<MarketingCampaignDto> = emptyList(),
)
