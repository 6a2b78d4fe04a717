/*
 * Loads capabilities on every call. While the view model's loading flag is false, it fetches the
 * first page of tasks and drafts and merges them into state. Afterwards it reruns poster review
 * when that step is the current page.
 */
package app.ui2

internal suspend fun CreationLoader(viewModel: CreationViewModel2) {
    val capabilities = viewModel.remote.capabilities()
    viewModel.updateState { it.copy(capabilities = capabilities) }
    if (!viewModel.loading) {
        val tasksPage = viewModel.remote.tasks(1)
        val draftsPage = viewModel.remote.drafts(1)
        // Fresh page-one items come first, and older items whose id is absent from the fresh page
        // follow; fresh [A,B] with old [B,C] gives [A,B,C].
        viewModel.updateState { state ->
            val tasks = tasksPage.results + state.tasks.filter { old ->
                tasksPage.results.none { fresh -> fresh.id == old.id }
            }
            val drafts = draftsPage.results + state.drafts.filter { old ->
                draftsPage.results.none { fresh -> fresh.id == old.id }
            }
            state.copy(
                tasks = tasks,
                taskPage = 1,
                moreTasks = tasksPage.next != null,
                drafts = drafts,
                draftPage = 1,
                moreDrafts = draftsPage.next != null,
                error = null,
            )
        }
        // Set only after both fetches and the merge succeed, so a thrown fetch leaves it false and
        // a later call fetches again.
        viewModel.loading = true
    }
    if (viewModel.stateView.value.page == CreationStep.POSTER_REVIEW) viewModel.reviewPoster()
}
