/*
 * Suspending extension whose only action is calling rejectCreationTask.
 */
package app.ui2

suspend fun CreationViewModel2.syncSuspendLambda(): Unit {
    rejectCreationTask()
}
