/*
 * Models one public catalog event as Gson reads it from JSON, with SerializedName mapping
 * snake_case keys onto Kotlin properties. Nested DTOs carry the organization, flags, rides,
 * recurring services, booking terms and station data. Several optional values are stored in
 * private nullable properties and reached only through computed getters that substitute an empty
 * string or empty list, so readers of those getters never get null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and copy cover every constructor property, private ones included, so two
 * events that differ only in a null versus empty descriptionHtmlValue are unequal even though
 * descriptionHtml returns the same empty string for both.
 */
data class PublicCatalogEventDto(
    val id: String,
    val kind: String? = null,
    @SerializedName("catalog_state")
    val catalogState: String? = null,
    @SerializedName("is_archive")
    val isArchive: Boolean = false,
    val slug: String,
    val title: String,
    val summary: String,
    val organization: PublicCatalogOrganizationDto,
    @SerializedName("is_multi_organization")
    val isMultiOrganization: Boolean = false,
    @SerializedName("organizers")
    private val organizerItems: List<EventOrganizerDto>? = null,
    @SerializedName("poster_url")
    val posterUrl: String,
    @SerializedName("hero_url")
    val heroUrl: String,
    @SerializedName("web_url")
    val webUrl: String,
    val flags: PublicCatalogFlagsDto,
    val occurrences: List<PublicCatalogRideDto>,
    @SerializedName("regular_services")
    val regularServices: List<PublicRecurringServiceDto> = emptyList(),
    @SerializedName("regular_line")
    val regularLine: PublicRegularLineDto? = null,
    val description: String = "",
    @SerializedName("description_html")
    private val descriptionHtmlValue: String? = null,
    @SerializedName("experience_program")
    val experienceProgram: String = "",
    @SerializedName("experience_program_html")
    private val experienceProgramHtmlValue: String? = null,
    @SerializedName("practical_info")
    val practicalInfo: String = "",
    @SerializedName("practical_info_html")
    private val practicalInfoHtmlValue: String? = null,
    @SerializedName("timetable_pdf_url")
    private val timetablePdfUrlValue: String? = null,
    @SerializedName("fare_table_pdf_url")
    private val fareTablePdfUrlValue: String? = null,
    @SerializedName("contact_email")
    val contactEmail: String = "",
    @SerializedName("contact_phone")
    val contactPhone: String = "",
    @SerializedName("reservation_contact")
    val reservationContact: EventReservationContactDto? = null,
    @SerializedName("booking_conditions")
    val bookingConditions: BookingConditionsDto? = null,
    @SerializedName("marketing_opt_in")
    val marketingOptIn: PublicBookingMarketingOptionsDto? = null,
    @SerializedName("station_services")
    private val stationServiceItems: List<StationServiceSummaryDto>? = null,
    @SerializedName("station_pickups")
    private val stationPickupItems: List<StationPickupDto>? = null,
    @SerializedName("station_pickup_title")
    val stationPickupTitle: String? = null,
    @SerializedName("poster_thumbnail_url")
    val posterThumbnailUrl: String? = null,
    @SerializedName("hero_thumbnail_url")
    val heroThumbnailUrl: String? = null,
) {
    // Computed on each read rather than stored, so it always reflects the current backing value; a
    // null description_html yields an empty string.
    val descriptionHtml: String
        get() = descriptionHtmlValue ?: ""

    val experienceProgramHtml: String
        get() = experienceProgramHtmlValue ?: ""

    val practicalInfoHtml: String
        get() = practicalInfoHtmlValue ?: ""

    // An empty string, not null, signals that there is no timetable PDF, so callers test emptiness
    // before showing a link.
    val timetablePdfUrl: String
        get() = timetablePdfUrlValue ?: ""

    val fareTablePdfUrl: String
        get() = fareTablePdfUrlValue ?: ""

    // Returns an empty list when organizers is null, so callers can iterate without a null check.
    val organizers: List<EventOrganizerDto>
        get() = organizerItems ?: emptyList()

    val stationServices: List<StationServiceSummaryDto>
        get() = stationServiceItems ?: emptyList()

    // Same null-to-empty rule as stationServices, applied to station_pickups.
    val stationPickups: List<StationPickupDto>
        get() = stationPickupItems ?: emptyList()
}
