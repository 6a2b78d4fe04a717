/*
 * Binds the back camera to a lifecycle with a live preview and a barcode analysis use case. run
 * waits for the camera provider, points the preview at the PreviewView's surface provider and
 * builds a QR-only scanner. It wraps that scanner in a BarcodeAnalyzer that shares the torch,
 * holder and scan states, and attaches it on the given executor. Earlier bindings are removed
 * before the new preview and analysis pair is bound.
 */
package app.ui2

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.concurrent.ExecutorService

class CameraBindTask(
    private val cameraProviderFuture: com.google.common.util.concurrent.ListenableFuture<ProcessCameraProvider>,
    private val executor: java.util.concurrent.ExecutorService,
    private val lifecycleOwner: LifecycleOwner,
    private val previewSurfaceSource: PreviewView,
    private val torchState: MutableState<Boolean>,
    private val analyzerHolder: AnalyzerHolder,
    private val context: Context,
    private val scanState: MutableState<QuickStartScanState>,
) : Runnable {
    override fun run() {
        // get() blocks the calling thread until the provider future completes and throws if the
        // future failed.
        val provider: ProcessCameraProvider =
            cameraProviderFuture.get()
        val preview: Preview =
            Preview.Builder().build()
        preview.setSurfaceProvider(previewSurfaceSource.surfaceProvider)
        val options: BarcodeScannerOptions =
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
        val scanner: BarcodeScanner =
            BarcodeScanning.getClient(options)
        val analyzer: BarcodeAnalyzer =
            BarcodeAnalyzer(
                scanner = scanner,
                torchState = torchState,
                analyzerHolder = analyzerHolder,
                context = context,
                previewSurfaceSource = previewSurfaceSource,
                scanState = scanState,
            )
        val analysis: ImageAnalysis =
            ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
        analysis.setAnalyzer(executor, analyzer)
        // Unbinding first means a repeated run replaces the earlier use cases instead of adding to
        // them.
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    }
}
