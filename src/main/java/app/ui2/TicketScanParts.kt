package app.ui2

import android.graphics.Bitmap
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
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.ScanOutcome

// The parts ScanScreenContent (the scan screen's body) calls and that exist nowhere, written from its calls.

/** The typed code field's change (kind 6): the field shows what is typed. */
internal class InspectBundle(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value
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
 * The camera's live picture (CameraX through the CameraBindTask, whose BarcodeAnalyzer reads QR codes): each
 * code read goes to [onCode] with the frame it was read from (the scan callback ActionLambda4 kind 2 freezes it); the
 * analyzer hands on the next code once a frame without one was seen. A phone without a camera
 * (as under Robolectric) has the stand-in camera in stubs/camera hand the same analyzer its frames, read by the ZXing
 * stand-in of ML Kit's scanner.
 */
@Composable
internal fun CameraPreview(modifier: Modifier, hasCameraPermission: Boolean, onCode: (String, Bitmap) -> Any?) {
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
    androidx.compose.runtime.LaunchedEffect(scanState.value) {
        val read = scanState.value
        onCode(read.code ?: return@LaunchedEffect, read.frame ?: return@LaunchedEffect)
    }
}
