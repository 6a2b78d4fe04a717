/*
 * Describes one share target by its source, display label and URL.
 */
package cz.valrator.kontrola.data

data class EventPromotionShareChannelDto(
    val source: String,
    val label: String,
    val url: String
)
