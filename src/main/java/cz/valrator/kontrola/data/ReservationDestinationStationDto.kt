/*
 * One destination station, identified by id and shown by name.
 */
package cz.valrator.kontrola.data

data class ReservationDestinationStationDto(
    val id: Long,
    val name: String,
)
