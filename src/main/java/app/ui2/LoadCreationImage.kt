/*
 * Takes the current creation state and requires its found asset to be present and its draft to
 * exist. It then fetches that asset's image from the remote and passes it to updateState inside
 * ExportDownloadAction kind 2. Any missing piece throws IllegalArgumentException before the fetch.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationAssetDto
import cz.valrator.kontrola.data.CreationDraftDto
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun loadCreationImage(owner: CreationViewModel2) {
    val creationState: CreationState = (owner.stateView.state as MutableStateFlow<CreationState>).value
    val asset: CreationAssetDto = creationState.findAsset ?: throw IllegalArgumentException("Required value was null.")
    if (!asset.present) {
        throw IllegalArgumentException("K t\u00e9to p\u0159\u00edloze zat\u00edm nebyl nahr\u00e1n obr\u00e1zek.")
    }
    val provideDefault: CreationDraftDto = creationState.draft ?: throw IllegalArgumentException("Required value was null.")
    owner.updateState(ExportDownloadAction(2, owner.remote.assetImage(provideDefault.id, asset.id)))
}
