/*
 * Wraps a single OsmNetworkHistoryDto in the history property and has no other fields.
 */
package cz.valrator.kontrola.data

data class OsmNetworkHistoryResponse(
    val history: OsmNetworkHistoryDto,
)
