/*
 * Holds a response message, with the subscriber defaulting to null when omitted.
 */
package cz.valrator.kontrola.data

data class SystemMarketingSubscriberActionResponseDto(
    val message: String,
    val subscriber: MarketingSubscriberDto? = null,
)
