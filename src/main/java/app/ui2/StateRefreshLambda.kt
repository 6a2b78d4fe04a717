/*
 * Runs ChangeAssetCoroutine with both flags false through the store's runGuarded.
 */
package app.ui2

suspend fun StateRefreshLambda(store: CreationViewModel2) {
    store.runGuarded(ChangeAssetCoroutine(store, false, false)::run)
}
