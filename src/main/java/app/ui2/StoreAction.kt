/*
 * Starts a CreationStoreTask for the given store through store.launch.
 */
package app.ui2

class StoreAction {
    suspend operator fun invoke(store: CreationViewModel) {
        store.launch(CreationStoreTask(store))
    }
}
