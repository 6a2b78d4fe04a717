/*
 * Ends a train location sharing session. It stops the session in the repository, stops
 * TrainLocationService and clears the service's shared active session, and a busy flag stays set
 * while this runs.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.TrainLocationSessionEntity

class StopTrainSharingJob(
    private val application: M131Application,
    private val session: TrainLocationSessionEntity,
    private val context: Context,
    private val loadingFlag: MutableState<Boolean>,
    private val statusMessage: MutableState<String?>,
) {
    /**
     * The busy flag is always cleared; the status message is shown only after both stops succeed.
     */
    suspend fun run() {
        BusyFlagController.setBusy(loadingFlag, true)
        try {
            application.repository.stopTrainLocationSharing(session.id)
            context.stopService(Intent(context, TrainLocationService::class.java))
            // This is cleared only after the service has been stopped, so anything observing
            // activeSession sees no session only once sharing has ended.
            TrainLocationService.activeSession.value = null
        } finally {
            BusyFlagController.setBusy(loadingFlag, false)
        }
        statusMessage.value = "Sdílení polohy bylo ukončeno."
    }
}
