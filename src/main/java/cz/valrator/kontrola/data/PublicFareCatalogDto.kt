/*
 * Describes one ride's public fare catalog: its schema, configuration version, mode and currency,
 * the fare categories, routes and services on offer, optional seat categories, the products and
 * return products, and optional reservation constraints, availability, message, journey price mode
 * and ticket charges.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Kotlin defaults fill any field left out: one person, the product list ["single"] with "single"
 * as its default, empty lists, and null elsewhere.
 */
data class PublicFareCatalogDto(
    val schema: String,
    @b_2("ride_id")
    val rideId: Long,
    @b_2("configuration_version")
    val configurationVersion: String,
    val mode: String,
    val currency: String,
    val categories: List<PublicFareCategoryDto> = emptyList(),
    val routes: List<PublicFareRouteDto> = emptyList(),
    val services: List<PublicFareServiceDto> = emptyList(),
    @b_2("max_people")
    val maxPeople: Int = 1,
    @b_2("seat_categories")
    val seatCategories: List<PublicFareCategoryDto>? = null,
    val products: List<String> = listOf("single"),
    @b_2("default_product")
    val defaultProduct: String? = "single",
    @b_2("return_products")
    val returnProducts: List<PublicFareReturnProductDto> = emptyList(),
    @b_2("reservation_constraints")
    val reservationConstraints: PublicFareReservationConstraintsDto? = null,
    val available: Boolean? = null,
    val message: String? = null,
    @b_2("journey_price_mode")
    val journeyPriceMode: String? = null,
    @b_2("ticket_charges")
    val ticketCharges: List<FareTicketChargeDto>? = null,
)
