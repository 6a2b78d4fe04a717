package app.ui2

import android.graphics.Bitmap
import android.media.ToneGenerator
import android.os.Vibrator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.SegmentInspectionLegChoice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The parts ScanScreenContent (the first-commit scan screen's body) calls and that exist nowhere, written from its calls.

/** The typed code field's change (kind 6): the field shows what is typed. */
internal class InspectBundle(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
    }
}

/**
 * A code the camera read: the frame it came from stays frozen over the preview and the code is checked for the ride
 * (the job RideScanAction runs for a typed code) with the chosen target; nothing is checked while an outcome is shown.
 */
internal class ScanEvaluation(
    private val hasCameraPermission: Boolean,
    private val scope: CoroutineScope,
    private val selectedCorrection: MutableState<SegmentInspectionLegChoice?>,
    private val frozenFrame: MutableState<Bitmap?>,
    private val application: M131Application,
    private val ride: RideEntity?,
    private val scanMode: ScanMode,
    private val selectionState: MutableState<Any?>,
    private val scanOutcome: MutableState<ScanOutcome?>,
    private val toneGenerator: ToneGenerator,
    private val vibrator: Vibrator?,
) : (String, Bitmap?) -> Unit {
    override fun invoke(code: String, frame: Bitmap?) {
        if (!hasCameraPermission || scanOutcome.value != null || frozenFrame.value != null) return
        frozenFrame.value = frame
        selectedCorrection.value = null
        scope.launch(block = InspectionScanJob(application, ride, code, scanMode, null, selectionState, scanOutcome, toneGenerator, vibrator!!))
    }
}

/** The outcome of the last check over the camera area: result, ticket type and code, the product, target and reservation. */
@Composable
internal fun ScanOutcomeCard(outcome: ScanOutcome, scanMode: ScanMode, modifier: Modifier) {
    Card(modifier.fillMaxWidth().padding(12.dp)) {
        Column(Modifier.padding(12.dp)) {
            Text(listOfNotNull(outcome.result, outcome.ticketType, outcome.code).joinToString(" · "), style = MaterialTheme.typography.titleMedium)
            listOfNotNull(outcome.productTitle, outcome.validationTargetLabel, outcome.reservationSummary).forEach { Text(it) }
            if (outcome.offline) Text("Telefon je offline. Štípnutí se bezpečně uloží a odešle při připojení.")
            if (scanMode == ScanMode.CONSUME && outcome.consumed) Text("Jízdenka je odbavená.")
        }
    }
}

/**
 * The camera's live picture (CameraX through the first-commit CameraBindTask, whose BarcodeAnalyzer reads QR codes): each
 * code read goes to [onCode]; the analyzer takes the next one once the previous was handed on. A phone without a camera
 * (as under Robolectric) has the stand-in camera in stubs/camera hand the same analyzer its frames, read by the ZXing
 * stand-in of ML Kit's scanner.
 */
@Composable
internal fun CameraPreview(modifier: Modifier, hasCameraPermission: Boolean, onCode: (String, Bitmap?) -> Unit) {
    if (!hasCameraPermission) return
    val context = androidx.compose.ui.platform.LocalContext.current
    val owner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    val scanState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(QuickStartScanState()) }
    val holder = androidx.compose.runtime.remember { AnalyzerHolder() }
    val torch = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    val executor = androidx.compose.runtime.remember { java.util.concurrent.Executors.newSingleThreadExecutor() }
    androidx.compose.runtime.DisposableEffect(executor) { onDispose { executor.shutdown() } }
    if (context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY)) {
        androidx.compose.ui.viewinterop.AndroidView({ viewContext ->
            androidx.camera.view.PreviewView(viewContext).also { view ->
                val provider = androidx.camera.lifecycle.ProcessCameraProvider.getInstance(viewContext)
                provider.addListener(CameraBindTask(provider, executor, owner, view, torch, holder, context, scanState), androidx.core.content.ContextCompat.getMainExecutor(viewContext))
            }
        }, modifier)
    } else {
        androidx.compose.runtime.DisposableEffect(Unit) {
            val analyzer = BarcodeAnalyzer(camera.QrCodeScanner(), torch, holder, context, androidx.camera.view.PreviewView(context), scanState)
            camera.StandInCamera.bind(analyzer, executor)
            onDispose { camera.StandInCamera.unbind(analyzer) }
        }
    }
    androidx.compose.runtime.LaunchedEffect(scanState.value.code) {
        val code = scanState.value.code ?: return@LaunchedEffect
        onCode(code, null)
        holder.handled = false
    }
}
