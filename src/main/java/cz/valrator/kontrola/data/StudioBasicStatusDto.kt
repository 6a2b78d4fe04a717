/*
 * Carries a status string and a released flag, defaulting to empty and false.
 */
package cz.valrator.kontrola.data

data class StudioBasicStatusDto(
    val status: String = "",
    val released: Boolean = false,
)
