package app.ui2

import cz.valrator.kontrola.data.PublicCatalogQuery
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import app.ui2.ArchiveFilter as CatalogKind

/**
 * The catalogue screen's filter form (RideScreens.FilterSection), every field empty or off by
 * default. Sent as PublicCatalogQuery: the route name as the text search, the dates, the region,
 * the organisation's name, the departure (else the destination) as the station and the vehicle
 * type; the register numbers, line, ride and code fields and the two switches have no query field.
 */
data class CatalogFilter(
    val dateFrom: String = "",
    val dateTo: String = "",
    val origin: String = "",
    val destination: String = "",
    val companyName: String = "",
    val carrierId: String = "",
    val ownerId: String = "",
    val regionCode: String = "",
    val vehicleType: String = "",
    val lineNumber: String = "",
    val directionCode: String = "",
    val routeName: String = "",
    val auctionOnly: Boolean = false,
    val withSeatCount: Boolean = false,
    val codeModifier: String = "",
) {
    /** The query for [kind] (upcoming when null) at [page]. */
    fun toQuery(kind: CatalogKind?, page: Int): PublicCatalogQuery =
        buildPublicCatalogQuery(
            query = routeName,
            period = kind ?: CatalogKind.UPCOMING,
            from = dateFrom.trim(),
            to = dateTo.trim(),
            region = regionCode,
            station = origin.ifBlank { destination },
            organization = companyName,
            vehicleType = vehicleType,
            page = page,
            familyFriendly = false, refreshmentsAvailable = false, eveningRide = false, wheelchairAccessible = false,
            bicycleAllowed = false, strollerAllowed = false, dogAllowed = false,
        )
}

/** The empty filter's first page for [kind]. */
fun publicCatalogQuery(kind: CatalogKind?): PublicCatalogQuery = CatalogFilter().toQuery(kind, 1)

/** How the catalogue shows its rides (PublicCatalogScreen's name of the view tabs' [ViewMode]). */
typealias CatalogView = ViewMode

private val REGIONS = linkedMapOf(
    "praha" to "Praha", "stredocesky" to "Středočeský", "jihocesky" to "Jihočeský", "plzensky" to "Plzeňský",
    "karlovarsky" to "Karlovarský", "ustecky" to "Ústecký", "liberecky" to "Liberecký",
    "kralovehradecky" to "Královéhradecký", "pardubicky" to "Pardubický", "vysocina" to "Vysočina",
    "jihomoravsky" to "Jihomoravský", "olomoucky" to "Olomoucký", "zlinsky" to "Zlínský",
    "moravskoslezsky" to "Moravskoslezský",
)

/** The region keys of the catalogue's region filter, as the organisation's filter lists them. */
val RegisterRegions: List<String> = REGIONS.keys.toList()

fun regionName(code: String): String = REGIONS[code] ?: code

/** The vehicle types to filter by; the empty one stands for any. */
val VehicleTypeFilterOption: List<String> = listOf("", "railcar", "locomotive", "coach", "trailer", "other")

/** A ride's start ("2026-12-20T09:30:00+01:00") as "20. 12. 2026 9:30"; text that is no timestamp stays as it is. */
fun formatRideDateTime(value: String): String =
    runCatching { OffsetDateTime.parse(value).format(DateTimeFormatter.ofPattern("d. M. yyyy H:mm")) }.getOrDefault(value)

/** The catalogue rides of a calendar day. */
val PublicCatalogCalendarDay.rides: List<CatalogCalendarEntry> get() = entries.filterIsInstance<CatalogCalendarEntry>()
