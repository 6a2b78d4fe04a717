/*
 * Sets the store's index to the preview's page minus one, so page 1 selects index 0.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationStationPreviewDto

class PreviewPageLoader(val preview: CreationStationPreviewDto) : suspend (CreationStore2) -> Unit {
    override suspend operator fun invoke(store: CreationStore2) {
        store.updateIndex(preview.page - 1)
    }
}
