/*
 * Pairs a network's administration record with one version record, both of them required and
 * non-null.
 */
package cz.valrator.kontrola.data

data class OsmNetworkReviewStateDto(
    val network: OsmNetworkAdministrationDto,
    val version: OsmNetworkVersionDto,
)
