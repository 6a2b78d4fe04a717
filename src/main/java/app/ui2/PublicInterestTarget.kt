/*
 * Pairs a public catalog event with a ride id that may be null.
 */
package app.ui2

import cz.valrator.kontrola.data.PublicCatalogEventDto

data class PublicInterestTarget(val event: PublicCatalogEventDto, val rideId: Long?)
