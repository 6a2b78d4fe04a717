/*
 * Runs one of two UI actions, chosen by kind: removing a layer from a layout document, or applying
 * an archive filter. The four state fields hold different values for each kind.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import M5.ActionCallback
import studio.design.CreativeLayouts

class LayerActions(
    val item: Any?,
    val layerState: MutableState<Any?>,
    val modeState: MutableState<Any?>,
    val viewState: MutableState<Any?>,
    val selectedState: MutableState<Any?>,
    val kind: Int,
) : ActionCallback {
    override fun invoke() {
        when (kind) {
            0 -> {
                val document = (layerState.value as JsonObject?)
                    ?: throw IllegalArgumentException("Required value was null.")
                val objectId = (item as AssetItem).id
                val formats = CreativeLayouts
                // Removal works on a deep copy, so the document in layerState is only replaced
                // through updateSelection after removeLayer succeeds.
                val updated = document.deepCopy()
                val objects = formats.objectsOf(updated)
                require(formats.removeLayer(objects, objectId)) { "Vrstva nebyla nalezena." }
                updateSelection(layerState, modeState, viewState, updated)
                // Clears the selection only when it pointed at the removed layer's id.
                if (selectedState.value as String? == objectId) {
                    selectedState.value = null
                }
            }
            else -> {
                val filter = item as ArchiveFilter
                layerState.value = filter
                // The map view is not kept for the archive filter; it falls back to the list view.
                if (filter == ArchiveFilter.ARCHIVE && modeState.value as ViewMode == ViewMode.MAP) {
                    modeState.value = ViewMode.LIST
                }
                selectedState.value = (viewState.value as PublicCatalogFilterDraft).toQuery(filter, 1)
            }
        }
    }
}
