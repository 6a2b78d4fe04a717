/*
 * Holds the public catalog filter values being edited. It counts how many of them are active and
 * turns them, together with a period and page, into a PublicCatalogQuery through
 * buildPublicCatalogQuery.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicCatalogQuery

data class PublicCatalogFilterDraft(
    val text: String = "",
    val from: String = "",
    val to: String = "",
    val region: String = "",
    val station: String = "",
    val organization: String = "",
    val vehicleType: String = "",
    val familyFriendly: Boolean = false,
    val refreshmentsAvailable: Boolean = false,
    val eveningRide: Boolean = false,
    val wheelchairAccessible: Boolean = false,
    val bicycleAllowed: Boolean = false,
    val strollerAllowed: Boolean = false,
    val dogAllowed: Boolean = false
) {
    /**
     * Counts each non-blank text field and each true flag. For example, text "x", region "  " and
     * dogAllowed true give 1 + 1 = 2, because a whitespace-only string counts as blank.
     */
    val activeFilterCount: Int
        get() {
            val textFilters = listOf(text, from, to, region, station, organization, vehicleType)
                .count(String::isNotBlank)
            val flagFilters = listOf(
                familyFriendly,
                refreshmentsAvailable,
                eveningRide,
                wheelchairAccessible,
                bicycleAllowed,
                strollerAllowed,
                dogAllowed
            ).count { selected -> selected }
            return textFilters + flagFilters
        }

    /**
     * Period and page are not part of the draft, so every call must supply them; text is passed as
     * the query argument.
     */
    fun toQuery(period: ArchiveFilter, page: Int): PublicCatalogQuery =
        buildPublicCatalogQuery(
            query = text,
            period = period,
            from = from,
            to = to,
            region = region,
            station = station,
            organization = organization,
            vehicleType = vehicleType,
            page = page,
            familyFriendly = familyFriendly,
            refreshmentsAvailable = refreshmentsAvailable,
            eveningRide = eveningRide,
            wheelchairAccessible = wheelchairAccessible,
            bicycleAllowed = bicycleAllowed,
            strollerAllowed = strollerAllowed,
            dogAllowed = dogAllowed
        )
}
