package app.ui2

import android.media.ToneGenerator
import android.os.Vibrator
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome

/**
 * Scans the ticket and always leaves a result in resultState, then plays tone and vibration for
 * that same result, so the user gets feedback even when the scan throws.
 */
private suspend fun runInspectionScan(application: M131Application, machine: RideEntity, mode: ScanMode, manualCode: String, source: String, manualCodeState: MutableState<String>, resultState: MutableState<ScanOutcome?>, tone: ToneGenerator, vibrator: Vibrator) {
    val result = try {
        application.repository.scan(machine, manualCode, mode, manualCodeState.value, source)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        // Any other exception is turned into an "error" outcome carrying the typed code, so the screen
        // never stays blank after a failed scan.
        Log.e("M131Inspection", "Ticket inspection failed before a result could be shown.", error)
        ScanOutcome("error", code = manualCode.take(80), rawCode = manualCode)
    }
    resultState.value = result
    CapabilityMapper.playScanFeedback(tone, vibrator, result)
}

/**
 * The scan of one ticket code as a coroutine body, for launch(scope, block). A null [ride] (no
 * ride selected) scans nothing.
 */
@Suppress("UNCHECKED_CAST")
class InspectionScanJob(
    private val application: M131Application,
    private val ride: RideEntity?,
    private val code: String,
    private val mode: ScanMode,
    private val source: String?,
    private val manualCodeState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val tone: ToneGenerator,
    private val vibrator: Vibrator,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The callers pass the decompiled completion as a last argument; it is always null. */
    constructor(
        application: M131Application, ride: RideEntity?, code: String, mode: ScanMode, source: String?,
        manualCodeState: MutableState<*>, resultState: MutableState<*>, tone: ToneGenerator, vibrator: Vibrator,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(application, ride, code, mode, source, manualCodeState, resultState, tone, vibrator)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val machine = ride ?: return
        runInspectionScan(
            application, machine, mode, code, source ?: "", manualCodeState as MutableState<String>,
            resultState as MutableState<ScanOutcome?>, tone, vibrator
        )
    }
}
