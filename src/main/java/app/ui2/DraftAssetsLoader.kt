/*
 * Reloads the current draft's asset list from the remote source and stores it in the view model
 * state, clearing any error.
 */
package app.ui2

suspend fun DraftAssetsLoader(viewModel: CreationViewModel2, skipAttachmentCheck: Boolean) {
    val state = viewModel.stateView.flow.value
    require(!state.hasDraftChanged) { "Nejprve uložte rozepsané změny návrhu." }
    require(skipAttachmentCheck || !state.isAssetCreditValid) { "Nejprve uložte nebo výslovně zahoďte rozepsanou přílohu." }
    // requireNotNull throws if no draft is loaded, and the state snapshot taken above is not read
    // again after the call.
    val next = viewModel.remote.assets(requireNotNull(state.draft).id)
    viewModel.updateState { it.copy(assets = next, error = null) }
}
