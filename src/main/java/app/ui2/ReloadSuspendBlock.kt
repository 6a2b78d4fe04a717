/*
 * Suspending block that tells the creation store to reload its selection.
 */
package app.ui2

suspend fun reloadSuspendBlock(store: CreationStore2) {
    store.reloadSelected()
}
