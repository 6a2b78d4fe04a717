/*
 * Suspending extension on CreationViewModel2 that calls loadNextPage inside runGuarded.
 */
package app.ui2

suspend fun CreationViewModel2.suspendBlock() {
    runGuarded { loadNextPage() }
}
