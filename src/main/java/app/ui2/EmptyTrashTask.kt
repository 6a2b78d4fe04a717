package app.ui2

import cz.valrator.kontrola.M131Application

/** Empties the platform's trash (ActionContinuation3 kind 10 runs it, "Koš byl vyčištěn."); a failure reaches the caller. */
class EmptyTrashTask(private val application: M131Application) : suspend () -> Unit {
    override suspend fun invoke() {
        application.repository.emptySystemTrash()
    }
}
