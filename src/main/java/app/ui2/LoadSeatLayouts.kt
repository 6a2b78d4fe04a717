/*
 * Fetches seat layouts for each preset not yet present in loadedLayouts, one request at a time,
 * and stores the published revisions of each layout as labelled choices under that preset.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.OrganizationEntity
import kotlinx.coroutines.CoroutineScope

class LoadSeatLayouts(

    private val presets: MutableState<List<String>>,
    private val loadedLayouts: MutableState<Map<String, List<FleetChoiceDto>>>,
    private val application: M131Application,
    private val organization: OrganizationEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list2 = presets.value.filterNot { key ->
            loadedLayouts.value.containsKey(key)
        }
        // A failed request is dropped without notice, so that preset stays absent from the map and
        // is requested again on the next invoke.
        for (car in list2) {
            runCatching {
                application.repository.vehicleSeatLayouts(organization.id, car)
            }.onSuccess { result ->
                val list = ArrayList<FleetChoiceDto>()
                for (layout in result.layouts) {
                    list.addAll(layout.revisions.filter { revision ->
                        revision.status == "published"
                    }.map {
                        // Published revision 3 of a layout named Bus gets the label "Bus · revize
                        // 3" and keeps the revision's id.
                        preset -> FleetChoiceDto(preset.id, layout.name + " \u00b7 revize " + preset.revision)
                    })
                }
                // Assigning a new map, rather than mutating the old one, gives the state a new
                // value for each preset loaded.
                loadedLayouts.value = loadedLayouts.value + (car to list)
            }
        }
    }
}
