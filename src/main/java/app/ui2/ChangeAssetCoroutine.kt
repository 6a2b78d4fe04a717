/*
 * Sends a change for one asset of the current draft, either a new credit with an optional image or
 * a removal, then reloads the draft and its assets from the remote. All request values come from
 * one state snapshot taken at the start. A missing draft, asset or asset list stops the call with
 * an exception.
 */
package app.ui2

internal class ChangeAssetCoroutine(
    val owner: CreationViewModel2,
    val removeRequested: Boolean,
    val keepExisting: Boolean,
) {
    suspend fun run() {
        val current = owner.stateView.stateFlow.value
        val draft = requireNotNull(current.draft)
        val asset = requireNotNull(current.findAsset)
        // A removal is refused with an exception before any network call unless keepExisting is
        // also true.
        if (removeRequested && !keepExisting) {
            throw IllegalArgumentException("Nejprve potvrďte odebrání uloženého obrázku.")
        }
        owner.remote.changeAsset(
            draftId = draft.id,
            assetId = asset.id,
            revision = requireNotNull(current.assets).revision,
            editorialMetadata = if (removeRequested) {
                null
            } else {
                current.assetCredit
            },
            removeCurrent = removeRequested,
            imageFile = if (removeRequested) {
                null
            } else {
                current.assetUpload?.part
            },
        )
        // The pending upload is sent; it is cleared before the re-read.
        owner.updateState { it.copy(assetUpload = null) }
        val latestDraft = owner.remote.draft(draft.id)
        val latestAssets = owner.remote.assets(draft.id)
        owner.setDraft(latestDraft)
        // If the asset is gone after the change, for example after a removal, assetId becomes null
        // and the credit an empty string.
        val latest = latestAssets.assets.firstOrNull { it.id == asset.id }
        owner.updateState {
            it.copy(assets = latestAssets, assetId = latest?.id, assetCredit = latest?.credit.orEmpty())
        }
    }
}
