/*
 * Describes a segment catalogue for one configuration version: route, categories, seat categories,
 * fare cells and return products, with optional services, ticket charges and whole-event
 * endpoints.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Fields with defaults can be left out: lists become empty, maxPeople becomes 10 and available
 * becomes false.
 */
data class SegmentCatalogDto(
    val schema: String,
    @b_2("configuration_version") val configurationVersion: String,
    val route: SegmentRouteDto,
    val categories: List<SegmentCategoryDto>,
    @b_2("seat_categories") val seatCategories: List<SegmentSeatCategoryDto> = emptyList(),
    val prices: List<SegmentFareCellDto> = emptyList(),
    @b_2("return_products") val returnProducts: List<SegmentReturnProductDto> = emptyList(),
    @b_2("max_people") val maxPeople: Int = 10,
    val available: Boolean = false,
    val services: List<PublicFareServiceDto>? = null,
    @b_2("ticket_charges") val ticketCharges: List<FareTicketChargeDto>? = null,
    @b_2("whole_event_endpoints") val wholeEventEndpoints: SegmentWholeEventEndpointsDto? = null,
)
