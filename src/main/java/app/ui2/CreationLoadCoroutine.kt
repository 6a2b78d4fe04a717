/*
 * Fetches capabilities and publishes them first, then fetches tasks and drafts with argument 1 and
 * publishes both in a single update.
 */
package app.ui2

class CreationLoadCoroutine(
    private val viewModel: CreationViewModel2
) {
    suspend operator fun invoke() {
        val capabilities = viewModel.remote.capabilities()
        viewModel.updateState(CreationCapabilitiesUpdate(capabilities, 1))
        val tasks = viewModel.remote.tasks(1)
        val drafts = viewModel.remote.drafts(1)
        viewModel.updateState(CreationListsUpdate(tasks, drafts, 1))
    }
}
