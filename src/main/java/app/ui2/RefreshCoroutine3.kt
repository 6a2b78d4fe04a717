/*
 * Fetches the current session's creation snapshot and applies it inside runGuarded.
 */
package app.ui2

internal suspend fun CreationViewModel.refreshCoroutine() {
    runGuarded { repository.creationSnapshot(repository.session.getCurrent()).applySnapshot() }
}
