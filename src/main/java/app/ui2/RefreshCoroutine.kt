/*
 * Runs one refresh of the receiver store, always passing false.
 */
package app.ui2

internal suspend fun RegularFareStore.run() {
    refresh(false)
}
