/*
 * Suspends until the given checker has run its app-release check.
 */
package app.ui2

suspend fun reminderSyncJob(service: AppReleaseChecker) {
    service.checkAppRelease()
}
