/*
 * Holds one recurring service record: its schedule settings, reservation limits, staff lists, sync
 * bookkeeping, and nested route, exception, preview and conflict data. Each property whose
 * serialized key differs from its name carries a b_2 annotation with a snake_case string, which
 * ties the record to a serialized form that uses those keys. The class holds values only and
 * computes nothing.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Parameters that have defaults may be left out when building the record. calendarMode then is
 * "rule", the two ticket offsets are -60 and 60, manualOccurrencesArchived is 0, calendarModeLabel
 * and lastSyncError are empty, and every list is empty. All other parameters, including revision
 * and syncedRevision, must be supplied. As a data class, its equality and copy cover every
 * property, including the nested lists and the lastSyncResult map.
 */
data class ManagedRecurringServiceDto(
    val id: String,
    @b_2("event_id")
    val eventId: String,
    val name: String,
    @b_2("valid_from")
    val validFrom: String,
    @b_2("valid_until")
    val validUntil: String,
    @b_2("calendar_mode")
    val calendarMode: String = "rule",
    @b_2("calendar_mode_label")
    val calendarModeLabel: String = "",
    val weekdays: List<Int> = emptyList(),
    @b_2("weekdays_label")
    val weekdaysLabel: String,
    @b_2("exact_dates")
    val exactDates: List<String> = emptyList(),
    @b_2("exclude_czech_holidays")
    val excludeCzechHolidays: Boolean,
    @b_2("generation_enabled")
    val generationEnabled: Boolean,
    @b_2("occurrences_published")
    val occurrencesPublished: Boolean,
    @b_2("reservation_capacity")
    val reservationCapacity: Int?,
    @b_2("max_tickets_per_reservation")
    val maxTicketsPerReservation: Int,
    @b_2("reservations_open")
    val reservationsOpen: Boolean,
    @b_2("ticket_valid_from_offset_minutes")
    val ticketValidFromOffsetMinutes: Int = -60,
    @b_2("ticket_valid_until_offset_minutes")
    val ticketValidUntilOffsetMinutes: Int = 60,
    val consist: ManagedEventConsistDto? = null,
    val dispatchers: List<ManagedEventPersonDto> = emptyList(),
    val inspectors: List<ManagedEventPersonDto> = emptyList(),
    val drivers: List<ManagedEventPersonDto> = emptyList(),
    val revision: Int,
    @b_2("synced_revision")
    val syncedRevision: Int,
    @b_2("sync_status")
    val syncStatus: String,
    @b_2("sync_status_label")
    val syncStatusLabel: String,
    @b_2("last_sync_at")
    val lastSyncAt: String? = null,
    @b_2("last_sync_result")
    val lastSyncResult: Map<String, Any?>? = null,
    @b_2("last_sync_error")
    val lastSyncError: String = "",
    @b_2("generated_occurrence_count")
    val generatedOccurrenceCount: Int,
    @b_2("conflict_count")
    val conflictCount: Int,
    @b_2("manual_occurrences_archived")
    val manualOccurrencesArchived: Int = 0,
    @b_2("route_legs")
    val routeLegs: List<ManagedRecurringRouteLegDto> = emptyList(),
    @b_2("date_exceptions")
    val dateExceptions: List<ManagedRecurringExceptionDto> = emptyList(),
    val preview: ManagedRecurringPreviewDto? = null,
    val conflicts: List<ManagedRecurringConflictDto> = emptyList(),
)
