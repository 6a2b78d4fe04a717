/*
 * Hands a fresh DraftUpdater's update, bound to the given view model, to that model's runGuarded.
 */
package app.ui2

class ObserveStateLambda : suspend (CreationViewModel2) -> Unit {
    override suspend fun invoke(creationViewModel: CreationViewModel2) {
        creationViewModel.runGuarded(DraftUpdater(creationViewModel)::update)
    }
}
