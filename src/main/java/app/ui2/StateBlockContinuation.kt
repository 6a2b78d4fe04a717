package app.ui2

// Runs the given block against the view model's store.
internal suspend fun runStateBlock(
    block: suspend StateStore.() -> Unit,
    viewModel: StoreViewModel
) {
    // The block runs with the store as its receiver, so it can call store members directly.
    block.invoke(viewModel.store)
}
