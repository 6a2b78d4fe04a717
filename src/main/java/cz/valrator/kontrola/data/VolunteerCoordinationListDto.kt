/*
 * Holds a count alongside a list of coordination entries; the list is empty by default.
 */
package cz.valrator.kontrola.data

data class VolunteerCoordinationListDto(
    val count: Int,
    val results: List<VolunteerCoordinationDto> = emptyList()
)
