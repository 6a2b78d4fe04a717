/*
 * Counts of marketing subscribers by status and channel, each zero unless set.
 */
package cz.valrator.kontrola.data

data class MarketingSubscriberMetricsDto(
    val total: Int = 0,
    val active: Int = 0,
    val paused: Int = 0,
    val email: Int = 0,
    val sms: Int = 0,
    val pending: Int = 0,
    val revoked: Int = 0,
)
