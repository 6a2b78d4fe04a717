/*
 * Pairs a warning code with its detail text; neither may be null.
 */
package cz.valrator.kontrola.data

data class BrakeDefaultsWarningDto(
    val code: String,
    val detail: String
)
