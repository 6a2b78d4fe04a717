/*
 * A route with endpoint names and stops; the stops list is empty when not supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineRouteDto(
    val id: String,
    val name: String,
    @b_2("start_name") val startName: String,
    @b_2("end_name") val endName: String,
    val stops: List<RegularLineStopChoiceDto> = emptyList(),
)
