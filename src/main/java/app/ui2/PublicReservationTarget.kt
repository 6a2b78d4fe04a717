/*
 * Holds a public catalog event together with a ride as one immutable value.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto

data class PublicReservationTarget(
    val event: PublicCatalogEventDto,
    val ride: PublicCatalogRideDto
)
