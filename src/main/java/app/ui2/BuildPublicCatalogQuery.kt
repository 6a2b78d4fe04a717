package app.ui2

import cz.valrator.kontrola.data.PublicCatalogQuery

/**
 * The public catalog query of the filter form: blank texts are left out, and a switched-off
 * flag is not sent at all, so it does not filter.
 */
fun buildPublicCatalogQuery(
    query: String,
    period: ArchiveFilter,
    from: String,
    to: String,
    region: String,
    station: String,
    organization: String,
    vehicleType: String,
    page: Int,
    familyFriendly: Boolean,
    refreshmentsAvailable: Boolean,
    eveningRide: Boolean,
    wheelchairAccessible: Boolean,
    bicycleAllowed: Boolean,
    strollerAllowed: Boolean,
    dogAllowed: Boolean,
): PublicCatalogQuery = PublicCatalogQuery(
    q = query.trim().ifBlank { null },
    period = period.apiValue,
    from = from.ifBlank { null },
    to = to.ifBlank { null },
    region = region.trim().ifBlank { null },
    station = station.trim().ifBlank { null },
    organization = organization.trim().ifBlank { null },
    vehicleType = vehicleType.ifBlank { null },
    page = page,
    familyFriendly = familyFriendly.takeIf { it },
    refreshmentsAvailable = refreshmentsAvailable.takeIf { it },
    eveningRide = eveningRide.takeIf { it },
    wheelchairAccessible = wheelchairAccessible.takeIf { it },
    bicycleAllowed = bicycleAllowed.takeIf { it },
    strollerAllowed = strollerAllowed.takeIf { it },
    dogAllowed = dogAllowed.takeIf { it },
)

/**
 * The catalog query of one organization's page: the period of [timeFilter], limited by the
 * organization's catalog filter; the upcoming period already leaves ended events out, so
 * [includeEnded] adds nothing to the query.
 */
fun buildPublicCatalogQuery(
    timeFilter: CatalogTimeFilter,
    catalogFilter: String,
    includeEnded: Boolean,
): PublicCatalogQuery = PublicCatalogQuery(
    period = timeFilter.apiValue,
    organization = catalogFilter.ifBlank { null },
)
