package app.ui2

/**
 * Capabilities refresh on every call; the task and draft merge runs only while loading is false,
 * and loading becomes true after the first merge completes.
 */
private suspend fun CreationLoader(viewModel: CreationViewModel2) {
    val capabilities = viewModel.remote.capabilities()
    viewModel.updateState { copy(capabilities = capabilities) }
    if (!viewModel.loading) {
        val tasksPage = viewModel.remote.tasks(1)
        val draftsPage = viewModel.remote.drafts(1)
        viewModel.updateState {
            // Fresh page-one items come first; older items survive only when their id is absent
            // from the fresh page, so duplicates keep the newer copy.
            val tasks = tasksPage.items + this.tasks.filter { old ->
                tasksPage.items.none { fresh -> fresh.id == old.id }
            }
            val drafts = draftsPage.items + this.drafts.filter { old ->
                draftsPage.items.none { fresh -> fresh.id == old.id }
            }
            copy(
                tasks = tasks,
                tasksPage = tasksPage.copy(items = tasks),
                draftsPage = draftsPage.copy(items = drafts),
                error = null,
            )
        }
        viewModel.loading = true
    }
    if (viewModel.stateView.value.page == CreationStep.POSTER_REVIEW) viewModel.reviewPoster()
}
