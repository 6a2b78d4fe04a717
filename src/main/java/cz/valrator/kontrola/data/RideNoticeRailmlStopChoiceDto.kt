/*
 * Describes one selectable stop, tying an occurrence route id and a RailML stop id to their labels
 * and the stop's position.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Both auto-resolve flags default to false, so leaving them out turns both off.
 */
data class RideNoticeRailmlStopChoiceDto(
    val label: String,
    @b_2("occurrence_route") val occurrenceRoute: Long,
    @b_2("occurrence_route_label") val occurrenceRouteLabel: String,
    @b_2("railml_stop") val railmlStop: Long,
    @b_2("railml_stop_name") val railmlStopName: String,
    @b_2("railml_stop_position") val railmlStopPosition: Int,
    @b_2("auto_resolve_on_passage_allowed") val autoResolveOnPassageAllowed: Boolean = false,
    @b_2("auto_resolve_on_passage_default") val autoResolveOnPassageDefault: Boolean = false,
)
