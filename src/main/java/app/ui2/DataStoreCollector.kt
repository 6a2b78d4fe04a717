/*
 * Runs a RoutePreviewLoader load for the store inside the store's runWithLoading wrapper.
 */
package app.ui2

internal suspend fun collectDataStore(store: CreationStore2) {
    store.runWithLoading { RoutePreviewLoader(store).load() }
}
