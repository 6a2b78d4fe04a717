/*
 * Holds a reservation's id and public URL, both as strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StationServiceReservationDto(
    val id: String,
    @b_2("public_url") val publicUrl: String
)
