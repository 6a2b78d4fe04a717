package app.ui2

import cz.valrator.kontrola.data.PublicCatalogRideDto

/** A ride of the catalog on one of its days: the day and the ride itself. */
data class RideOccurrence(
    val date: String,
    val ride: PublicCatalogRideDto,
)
