/*
 * Bundles one organization and event with the category, ticket type, service, mileage revision and
 * route revision choices, itineraries and occurrences, alongside that event's fare configuration
 * and its activation errors.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Eight list properties default to empty, so a caller may leave them out; the other six, schema
 * through configuration, have no default and none of them may be null.
 */
data class EventFareDraftDto(
    val schema: String,
    val organization: FareWorkshopOrganizationDto,
    val event: EventFareEventDto,
    @b_2("feature_enabled") val featureEnabled: Boolean,
    val categories: List<EventFareCategoryDto> = emptyList(),
    @b_2("ticket_types") val ticketTypes: List<EventFareTicketTypeChoiceDto> = emptyList(),
    val services: List<EventFareServiceChoiceDto> = emptyList(),
    @b_2("mileage_revisions") val mileageRevisions: List<EventFareMileageChoiceDto> = emptyList(),
    @b_2("route_revisions") val routeRevisions: List<EventFareRouteRevisionChoiceDto> = emptyList(),
    val itineraries: List<EventFareItineraryDto> = emptyList(),
    val occurrences: List<EventFareOccurrenceDto> = emptyList(),
    @b_2("layout_mismatch") val layoutMismatch: Boolean,
    val configuration: EventFareConfigurationDto,
    @b_2("activation_errors") val activationErrors: List<String> = emptyList(),
)
