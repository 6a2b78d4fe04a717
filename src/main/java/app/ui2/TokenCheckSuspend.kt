package app.ui2

class TokenCheckSuspend : suspend (CreationViewModel) -> Unit {

    /**
     * Delegates straight to refresh on the given view model.
     */
    override suspend fun invoke(viewModel: CreationViewModel) {
        viewModel.refresh()
    }
}
