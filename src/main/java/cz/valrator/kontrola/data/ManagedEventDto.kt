/*
 * Holds one event as an organization manages it: its texts, publishing window, contacts, flags,
 * reservation and publish state, status, one page of rides with paging numbers, recurring services
 * and ticket types. Many properties carry an annotation with a snake_case name that differs from
 * the Kotlin name. Properties with defaults stay optional: flags default to false except
 * canEditEvent, which defaults to true.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Times such as startsAt stay plain strings and are not parsed here. Defaults describe a single
 * first page of 12 rides with no next page. Generated equals and copy include the private
 * organizerItems but not the derived organizers getter.
 */
data class ManagedEventDto(
    val id: String,
    @b_2("organization_id") val organizationId: String,
    @b_2("organization_name") val organizationName: String,
    val title: String,
    val slug: String,
    val summary: String,
    val description: String,
    @b_2("experience_program") val experienceProgram: String,
    @b_2("practical_info") val practicalInfo: String,
    val flags: ManagedEventFlagsDto,
    @b_2("starts_at") val startsAt: String,
    @b_2("publish_from") val publishFrom: String,
    @b_2("publish_until") val publishUntil: String,
    @b_2("poster_url") val posterUrl: String,
    @b_2("hero_url") val heroUrl: String,
    @b_2("contact_email") val contactEmail: String,
    @b_2("contact_phone") val contactPhone: String,
    @b_2("reservation_contact") val reservationContact: EventReservationContactDto? = null,
    @b_2("is_multi_organization") val isMultiOrganization: Boolean = false,
    @b_2("organizers") private val organizerItems: List<EventOrganizerDto>? = null,
    @b_2("can_edit_event") val canEditEvent: Boolean = true,
    @b_2("collaboration_url") val collaborationUrl: String = "",
    @b_2("marketing_sms_text") val marketingSmsText: String,
    @b_2("reservations_enabled") val reservationsEnabled: Boolean,
    @b_2("is_published") val isPublished: Boolean,
    @b_2("show_in_past_events") val showInPastEvents: Boolean = false,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("updated_at") val updatedAt: String,
    @b_2("ride_count") val rideCount: Int = 0,
    @b_2("ride_page") val ridePage: Int = 1,
    @b_2("ride_page_size") val ridePageSize: Int = 12,
    @b_2("ride_total_pages") val rideTotalPages: Int = 1,
    @b_2("ride_next_page") val rideNextPage: Int? = null,
    val rides: List<ManagedEventRideDto> = emptyList(),
    @b_2("regular_services") val regularServices: List<ManagedRecurringServiceDto> = emptyList(),
    @b_2("ticket_types") val ticketTypes: List<ManagedEventTicketTypeDto> = emptyList(),
) {
    // The server may omit the organizer list; expose it as empty instead of null.
    val organizers: List<EventOrganizerDto>
        get() = organizerItems.orEmpty()
}
