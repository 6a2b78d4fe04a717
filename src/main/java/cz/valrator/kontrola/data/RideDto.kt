/*
 * Holds one ride as an immutable data class: event and organization identity, time bounds kept as
 * plain strings, route, consist, vehicles, ticket count, notices with their permission flags, and
 * drivers. Nothing here parses or checks these values.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * When a constructor call leaves out a defaulted property, it gets an empty list, false or null.
 * routeName and consistName accept null but still have to be passed, and so does vehicles.
 */
data class RideDto(
    val id: Long,
    @b_2("event_id") val eventId: String,
    @b_2("event_title") val eventTitle: String,
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    @b_2("starts_at") val startsAt: String,
    @b_2("ends_at") val endsAt: String,
    @b_2("ticket_valid_from") val ticketValidFrom: String,
    @b_2("ticket_valid_until") val ticketValidUntil: String,
    @b_2("route_name") val routeName: String?,
    val routes: List<RouteLegDto> = emptyList(),
    @b_2("consist_name") val consistName: String?,
    val vehicles: List<VehicleDto>,
    @b_2("ticket_count") val ticketCount: Int,
    @b_2("active_notices") val activeNotices: List<RideNoticeDto> = emptyList(),
    @b_2("can_manage_notices") val canManageNotices: Boolean = false,
    @b_2("can_create_notice") val canCreateNotice: Boolean = false,
    @b_2("has_notice_history") val hasNoticeHistory: Boolean = false,
    @b_2("notice_options") val noticeOptions: RideNoticeOptionsDto? = null,
    val drivers: List<ManagedEventPersonDto> = emptyList(),
)
