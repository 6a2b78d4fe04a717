package app.ui2

/**
 * Launches a DraftUpdater for the given view model through taskRequest, passing null as its second
 * argument.
 */
class ObserveStateLambda : suspend (CreationViewModel) -> Unit {
    override suspend fun invoke(creationViewModel: CreationViewModel) {
        creationViewModel.taskRequest(DraftUpdater(creationViewModel, null))
    }
}
