/*
 * Groups one public regular line's route, running calendar and trains. The defaults give an empty
 * calendar and no trains.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class PublicRegularLineDto(
    val id: String = "",
    @b_2("route_id") val routeId: String = "",
    val route: String = "",
    val calendar: PublicRegularLineCalendarDto = PublicRegularLineCalendarDto(),
    val trains: List<PublicRegularLineTrainDto> = emptyList(),
)
