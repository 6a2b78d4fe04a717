/*
 * Immutable per-ride data for notice handling: event, organization and route labels, flags for
 * notice creation and history, optional notice options and cached active notices.
 */
package app.ui2

import cz.valrator.kontrola.data.RideNoticeOptionsDto

data class RideNoticeRideView(
    val id: Long,
    val eventTitle: String,
    val organizationId: String,
    val organizationName: String,
    val startsAt: String,
    val routeName: String?,
    val canCreateNotice: Boolean,
    val hasNoticeHistory: Boolean,
    val noticeOptions: RideNoticeOptionsDto?,
    val cachedActiveNotices: List<*>,
)
