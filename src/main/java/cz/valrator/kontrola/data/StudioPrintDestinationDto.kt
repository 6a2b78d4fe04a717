/*
 * Pairs a destination name, empty by default, with coordinates that may be null.
 */
package cz.valrator.kontrola.data

data class StudioPrintDestinationDto(
    val name: String = "",
    val coordinates: StudioPrintCoordinatesDto? = null,
)
