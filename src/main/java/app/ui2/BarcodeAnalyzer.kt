package app.ui2

import android.content.Context
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Reads QR codes from camera frames with [scanner]; a code read goes to [scanState] with its frame, once until
 * a frame without a code is seen ([analyzerHolder]). Each frame is closed when the scanner is done with it.
 */
class BarcodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val torchState: MutableState<Boolean>,
    private val analyzerHolder: AnalyzerHolder,
    private val context: Context,
    private val previewSurfaceSource: PreviewView,
    private val scanState: MutableState<QuickStartScanState>,
) : ImageAnalysis.Analyzer {
    @ExperimentalGetImage
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            return
        }
        val input = InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees)
        scanner.process(input)
            .addOnSuccessListener { barcodes ->
                val code = barcodes.firstNotNullOfOrNull { it.rawValue?.takeIf { value -> value.isNotBlank() } }
                if (code == null) {
                    analyzerHolder.handled = false
                } else if (!analyzerHolder.handled) {
                    analyzerHolder.handled = true
                    scanState.value = QuickStartScanState(code = code, frame = image.toBitmap())
                }
            }
            .addOnFailureListener { error ->
                scanState.value = scanState.value.copy(error = error.message ?: "QR kód se nepodařilo přečíst.")
            }
            .addOnCompleteListener { image.close() }
    }
}
