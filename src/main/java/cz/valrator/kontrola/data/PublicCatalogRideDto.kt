/*
 * Describes one ride from a public catalog as a Gson-mapped data class. Each JSON key named in
 * @SerializedName fills the matching property, and unannotated properties take the property name
 * as their key. The vehicle and waitlist-offer lists are stored privately as nullable and exposed
 * through getters that substitute an empty list, so callers can iterate them without null checks.
 * Nested DTOs carry offers, fares, route legs, notices, boarding and per-segment availability.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Parameters with defaults can be omitted by Kotlin callers; minimumPriceCzk is nullable but has
 * no default, so every constructor call must pass it, even as null.
 */
data class PublicCatalogRideDto(
    @SerializedName("waitlist_open") val waitlistOpen: Boolean = false,
    @SerializedName("waitlist_offers") private val waitlistOfferItems: List<PublicTicketOfferDto>? = null,
    val id: Long,
    @SerializedName("regular_service_id") val regularServiceId: String? = null,
    @SerializedName("regular_train_service_id") val regularTrainServiceId: String? = null,
    @SerializedName("regular_line_id") val regularLineId: String? = null,
    @SerializedName("service_date") val serviceDate: String? = null,
    @SerializedName("is_series_exception") val isSeriesException: Boolean = false,
    @SerializedName("is_elapsed") val isElapsed: Boolean = false,
    @SerializedName("archive_available") val archiveAvailable: Boolean = false,
    @SerializedName("sync_locked") val syncLocked: Boolean = false,
    @SerializedName("starts_at") val startsAt: String,
    @SerializedName("ends_at") val endsAt: String,
    @SerializedName("time_range_label") val timeRangeLabel: String,
    @SerializedName("duration_label") val durationLabel: String,
    val route: String,
    val departure: String,
    val destination: String,
    @SerializedName("region_codes") val regionCodes: List<String>,
    @SerializedName("region_names") val regionNames: List<String>,
    val consist: String,
    @SerializedName("vehicles") private val vehicleItems: List<PublicCatalogVehicleDto>? = null,
    val availability: String,
    @SerializedName("availability_label") val availabilityLabel: String,
    @SerializedName("available_seats") val availableSeats: Int,
    @SerializedName("total_capacity") val totalCapacity: Int,
    @SerializedName("minimum_price_czk") val minimumPriceCzk: String?,
    val bookable: Boolean,
    @SerializedName("booking_mode") val bookingMode: String? = null,
    @SerializedName("external_booking_url") val externalBookingUrl: String? = null,
    @SerializedName("external_ticket_url") val externalTicketUrl: String? = null,
    val offers: List<PublicTicketOfferDto>,
    val fare: PublicFareCatalogDto? = null,
    @SerializedName("route_legs") val routeLegs: List<PublicCatalogRouteLegDto>,
    val notices: List<PublicCatalogNoticeDto>,
    @SerializedName("map_url") val mapUrl: String,
    @SerializedName("compact_map_url") val compactMapUrl: String? = null,
    val boarding: BoardingCatalogDto? = null,
    @SerializedName("segment_edge_availability")
    val segmentEdgeAvailability: List<SegmentEdgeAvailabilityDto>? = null,
) {
    // Recomputed on each read from vehicleItems, so a null or absent "vehicles" value yields an
    // empty list rather than null; for example, JSON without that key gives vehicles.size of 0.
    val vehicles: List<PublicCatalogVehicleDto>
        get() = vehicleItems.orEmpty()
    // Works like vehicles, over "waitlist_offers". It does not depend on waitlistOpen, so a ride
    // with an open waitlist can still return no offers here.
    val waitlistOffers: List<PublicTicketOfferDto>
        get() = waitlistOfferItems.orEmpty()
}
