package app.ui2

import android.media.ToneGenerator
import android.os.Vibrator
import android.util.Log
import androidx.compose.runtime.MutableState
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
    } catch (error: Exception) {
        // Any exception is turned into an "error" outcome carrying the typed code, so the screen
        // never stays blank after a failed scan.
        Log.e("M131Inspection", "Ticket inspection failed before a result could be shown.", error)
        ScanOutcome("error", code = U5.l_2.X(80, manualCode), rawCode = manualCode)
    }
    resultState.value = result
    CapabilityMapper.playScanFeedback(tone, vibrator, result)
}
