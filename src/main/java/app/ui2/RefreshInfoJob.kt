/*
 * Refreshes ride notices through refreshRideNotices with a success message. Any failure other than
 * cancellation replaces messageLive with a notice that an internet connection is needed.
 * Cancellation is rethrown so the coroutine stops normally.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

class RefreshInfoJob(private val application: M131Application, private val loadingLive: MutableState<Boolean?>, private val refreshLive: MutableState<Boolean?>, private val messageLive: MutableState<String?>) {

    suspend fun run() {
        try {
            refreshRideNotices(application, loadingLive, refreshLive, messageLive, "Provozní informace jsou aktuální.")
        } catch (ex: CancellationException) { throw ex } catch (exception: Exception) { messageLive.value = "Obnovení vyžaduje připojení k internetu." }
    }
}
