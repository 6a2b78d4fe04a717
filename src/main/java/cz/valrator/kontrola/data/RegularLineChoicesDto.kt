/*
 * Bundles the route, calendar, consist and member choice lists, each list defaulting to empty.
 */
package cz.valrator.kontrola.data

data class RegularLineChoicesDto(
    val routes: List<RegularLineRouteChoiceDto> = emptyList(),
    val calendars: List<RegularLineCalendarChoiceDto> = emptyList(),
    val consists: List<RegularLineSimpleChoiceDto> = emptyList(),
    val members: List<RegularLineMemberChoiceDto> = emptyList(),
)
