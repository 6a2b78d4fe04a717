/*
 * Gson maps the snake_case JSON keys onto camelCase fields; unannotated fields match by name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these defaults.
 */
data class SystemMarketingCampaignListDto(
    @SerializedName("active_subscribers") val activeSubscribers: Int = 0,
    @SerializedName("subscriber_metrics") val subscriberMetrics: MarketingSubscriberMetricsDto = MarketingSubscriberMetricsDto(),
    val subscribers: List<MarketingSubscriberDto> = emptyList(),
    val campaigns: List<MarketingCampaignDto> = emptyList(),
)
