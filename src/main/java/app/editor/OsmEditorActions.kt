package app.editor

import com.google.gson.Gson
import cz.valrator.kontrola.data.OsmConfigurationOrganizationDto
import cz.valrator.kontrola.data.OsmConfigurationStopDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto

/**
 * The rail network editor's changes (OsmNetworkContent's tabs and AddStopMenuItems): each hands a
 * changed copy of the configuration to onChange, the screen keeps it until it is saved. [gson] is
 * the editor's serializer that the stop cards pass along (StopCardContent).
 */
class OsmEditorActions(val gson: Gson = Gson()) {
    /** "Síť dostupná přiřazeným spolkům". */
    fun setActive(editor: OsmNetworkConfigurationDto, active: Boolean, onChange: (OsmNetworkConfigurationDto) -> Unit) =
        onChange(editor.copy(isActive = active))

    /** An organisation let onto the network or taken off it. */
    fun setOrganizationEnabled(
        editor: OsmNetworkConfigurationDto, organization: OsmConfigurationOrganizationDto, enabled: Boolean,
        onChange: (OsmNetworkConfigurationDto) -> Unit,
    ) = onChange(editor.copy(organizationIds = editor.organizationIds.filter { it != organization.id } + listOfNotNull(organization.id.takeIf { enabled })))

    /** A stop appended: one of the network's available stops, or a manual one ("manual:" key, no place yet). */
    fun addStop(editor: OsmNetworkConfigurationDto, stop: OsmConfigurationStopDto?, onChange: (OsmNetworkConfigurationDto) -> Unit) {
        val added = stop ?: OsmConfigurationStopDto("manual:" + (editor.stops.count { it.key.startsWith("manual:") } + 1), "", null, null)
        onChange(editor.copy(stops = editor.stops + added))
    }

    /** The listed stops taken again from the network's available stops of the same key (names and places); manual stops stay. */
    fun updateStops(editor: OsmNetworkConfigurationDto, onChange: (OsmNetworkConfigurationDto) -> Unit) =
        onChange(editor.copy(stops = editor.stops.map { stop -> editor.availableStops.firstOrNull { it.key == stop.key }?.copy(wayOsmId = stop.wayOsmId) ?: stop }))
}
