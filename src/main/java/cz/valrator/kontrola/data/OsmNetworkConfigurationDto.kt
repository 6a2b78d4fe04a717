/*
 * Holds one network's configuration at a given revision: its id, atlas id and active flag, its
 * tracks and stops, a separate list of available stops of the same stop type, and its
 * organizations alongside their ids.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class OsmNetworkConfigurationDto(
    @b_2("network_id") val networkId: String,
    val revision: String,
    @b_2("atlas_id") val atlasId: String,
    @b_2("is_active") val isActive: Boolean,
    val tracks: List<OsmConfigurationTrackDto>,
    val stops: List<OsmConfigurationStopDto>,
    @b_2("available_stops") val availableStops: List<OsmConfigurationStopDto>,
    val organizations: List<OsmConfigurationOrganizationDto>,
    @b_2("organization_ids") val organizationIds: List<String>,
)
