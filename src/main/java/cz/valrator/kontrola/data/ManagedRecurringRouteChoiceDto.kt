/*
 * Describes one selectable route with its end names, stops and source details; only id and name
 * lack defaults.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ManagedRecurringRouteChoiceDto(
    val id: String,
    val name: String,
    @b_2("start_name") val startName: String = "",
    @b_2("end_name") val endName: String = "",
    val stops: List<ManagedRecurringRouteStopChoiceDto> = emptyList(),
    @b_2("is_archived") val isArchived: Boolean = false,
    @b_2("source_name") val sourceName: String = "RailML",
    @b_2("source_kind") val sourceKind: String = "railml",
    @b_2("network_name") val networkName: String = "",
)
