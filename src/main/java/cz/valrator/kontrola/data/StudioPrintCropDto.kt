/*
 * Holds crop values x, y and scale, defaulting to 0.5, 0.5 and 1.0.
 */
package cz.valrator.kontrola.data

data class StudioPrintCropDto(
    val x: Double = 0.5,
    val y: Double = 0.5,
    val scale: Double = 1.0,
)
