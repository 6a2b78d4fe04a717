/*
 * A route choice with endpoint names, data source and stops. When not supplied, the source fields
 * default to RailML and railml, the network name to empty and the stops to an empty list.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class RegularLineRouteChoiceDto(
    val id: String,
    val name: String,
    @b_2("start_name") val startName: String,
    @b_2("end_name") val endName: String,
    @b_2("source_name") val sourceName: String = "RailML",
    @b_2("source_kind") val sourceKind: String = "railml",
    @b_2("network_name") val networkName: String = "",
    val stops: List<RegularLineStopChoiceDto> = emptyList(),
)
