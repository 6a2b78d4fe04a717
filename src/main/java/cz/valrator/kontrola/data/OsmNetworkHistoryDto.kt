/*
 * Groups a network's id and name with its history entries; if items or nextBeforeId are left out
 * when constructing it, they default to an empty list and null.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OsmNetworkHistoryDto(
    @b_2("network_id") val networkId: String,
    @b_2("network_name") val networkName: String,
    val items: List<OsmNetworkHistoryEntryDto> = emptyList(),
    @b_2("next_before_id") val nextBeforeId: String? = null,
)
