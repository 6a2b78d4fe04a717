/*
 * Holds one regular line's summary as immutable values: status, route, calendar validity, train
 * counts and two revision numbers, with equality and copying based on every field.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only posterUrl has a default value, so callers may leave it out; every other field must be
 * passed when the object is built.
 */
data class RegularLineSummaryDto(
    val id: String,
    val title: String,
    val slug: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("route_id") val routeId: String,
    @b_2("route_name") val routeName: String,
    @b_2("route_summary") val routeSummary: String,
    @b_2("calendar_name") val calendarName: String,
    @b_2("calendar_valid_from") val calendarValidFrom: String,
    @b_2("calendar_valid_until") val calendarValidUntil: String,
    @b_2("train_count") val trainCount: Int,
    @b_2("published_train_count") val publishedTrainCount: Int,
    val revision: Long,
    @b_2("synced_revision") val syncedRevision: Long,
    @b_2("is_published") val isPublished: Boolean,
    @b_2("poster_url") val posterUrl: String = "",
    @b_2("updated_at") val updatedAt: String,
)
