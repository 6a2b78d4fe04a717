/*
 * Carries aggregate system error counts: total, unread, server and api.
 */
package cz.valrator.kontrola.data

data class SystemErrorMetricsDto(
    val total: Int,
    val unread: Int,
    val server: Int,
    val api: Int
)
