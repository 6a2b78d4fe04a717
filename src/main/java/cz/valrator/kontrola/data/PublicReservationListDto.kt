/*
 * Pairs a count with a list of public reservation records.
 */
package cz.valrator.kontrola.data

data class PublicReservationListDto(
    val count: Int,
    val results: List<PublicReservationDto>,
)
