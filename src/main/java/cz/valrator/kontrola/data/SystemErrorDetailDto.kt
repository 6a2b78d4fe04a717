/*
 * Carries every detail of a single system error, from request method, path and route to exception
 * class, message, traceback and context JSON, along with how often and when it occurred and who
 * saw it.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only seenAt, user and seenBy are nullable; every other field must be present.
 */
data class SystemErrorDetailDto(
    val id: String,
    val reference: String,
    val source: String,
    @b_2("source_label") val sourceLabel: String,
    @b_2("status_code") val statusCode: Int,
    @b_2("status_label") val statusLabel: String,
    val severity: String,
    val hostname: String,
    val method: String,
    val path: String,
    @b_2("route_name") val routeName: String,
    @b_2("view_name") val viewName: String,
    @b_2("exception_class") val exceptionClass: String,
    val message: String,
    val traceback: String,
    @b_2("context_json") val contextJson: String,
    @b_2("occurrence_count") val occurrenceCount: Int,
    @b_2("first_seen_at") val firstSeenAt: String,
    @b_2("last_seen_at") val lastSeenAt: String,
    @b_2("seen_at") val seenAt: String?,
    val user: SystemErrorUserDto?,
    @b_2("seen_by") val seenBy: SystemErrorUserDto?,
)
