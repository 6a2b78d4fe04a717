/*
 * Suspending extension that only delegates to the store's save.
 */
package app.ui2

suspend fun CreationStore.saveCreation() {
    this.save()
}
