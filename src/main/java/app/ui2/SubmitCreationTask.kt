/*
 * Asks the remote to generate a creation task for the current task and stores the result with
 * caseIndex 2.
 */
package app.ui2

class SubmitCreationTask(private val viewModel: CreationViewModel2) {
    suspend operator fun invoke() {
        // With no current task, this throws before any remote call and leaves the state unchanged.
        viewModel.updateState(TaskStateUpdate(creationTask =
            viewModel.remote.generate(
                viewModel.stateView.value.task?.id ?: throw IllegalArgumentException("Required value was null.")
            ), caseIndex = 2)
        )
    }
}
