/*
 * Describes one route that can be chosen for an event: its name, start and end points, source,
 * network and stop choices.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Only id, name, startName and endName must be given; the source fields default to RailML values
 * and repeatKey defaults to null.
 */
data class ManagedEventRouteChoiceDto(
    val id: String,
    val name: String,
    @b_2("start_name") val startName: String,
    @b_2("end_name") val endName: String,
    @b_2("is_archived") val isArchived: Boolean = false,
    @b_2("source_name") val sourceName: String = "RailML",
    @b_2("source_kind") val sourceKind: String = "railml",
    @b_2("network_name") val networkName: String = "",
    @b_2("stop_choices") val stopChoices: List<EventWizardRouteStopChoiceDto> = emptyList(),
    @b_2("repeat_key") val repeatKey: String? = null,
)
