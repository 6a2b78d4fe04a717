/*
 * Confirms consumption of a scanned ticket for a ride as a suspend action, then publishes the
 * outcome to Compose state and plays scan feedback. Either the repository's outcome or an error
 * outcome built from the scan is written to resultState before loadingState is cleared, so the
 * result is already set when loading ends. Feedback then uses that same outcome; the tone
 * generator and vibrator are passed on as they are, possibly null.
 */
package app.ui2

import android.media.ToneGenerator
import android.os.Vibrator
import android.util.Log
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanOutcome
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

class ConsumeTicket(
    private val application: M131Application,
    private val ride: RideEntity,
    private val scanOutcome: ScanOutcome,
    private val resultState: MutableState<ScanOutcome?>,
    private val loadingState: MutableState<Boolean>,
    private val toneGenerator: ToneGenerator?,
    private val vibrator: Vibrator?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Cancellation is propagated; other failures are turned into an error outcome.
        val outcome = try {
            application.repository.confirmConsume(ride, scanOutcome)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            Log.e("M131Inspection", "Ticket consumption failed before a result could be shown.", throwable)
            // Any failure other than cancellation gives an outcome with result "error" that keeps
            // the scan's code and raw code, so display and feedback still have a result to work
            // with.
            ScanOutcome(
                result = "error",
                code = scanOutcome.code,
                rawCode = scanOutcome.rawCode
            )
        }
        resultState.value = outcome
        loadingState.value = false
        PreviewMapper.playScanFeedback(toneGenerator, vibrator, outcome)
    }
}
