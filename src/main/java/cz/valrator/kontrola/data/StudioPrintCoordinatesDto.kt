/*
 * Holds a latitude and longitude pair; either may be null.
 */
package cz.valrator.kontrola.data

data class StudioPrintCoordinatesDto(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
