// Stand-in for ML Kit's barcode scanner (BarcodeScanning.getClient), whose decoder is a Google Play services module
// that does not run here: QR codes are decoded by ZXing's core from the image's luminance (its Y plane). Only
// process(InputImage) and close() work; the other members throw.
package camera

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.lang.reflect.Proxy

class QrCodeScanner : BarcodeScanner by unsupported() {
    override fun process(image: InputImage): Task<List<Barcode>> {
        // Only InputImages that carry a media image are decoded here, so one built from a bitmap
        // fails, although ML Kit decodes those too.
        val plane = image.mediaImage?.planes?.firstOrNull() ?: return Tasks.forException(IllegalArgumentException("Snímek nemá obraz."))
        val buffer = plane.buffer.duplicate()
        val luminance = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        val text = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (_: NotFoundException) {
            return Tasks.forResult(emptyList())
        } catch (error: Exception) {
            return Tasks.forException(error)
        }
        return Tasks.forResult(listOf(Barcode(QrSource(text))))
    }

    override fun close() = Unit

    private class QrSource(private val text: String) : BarcodeSource by unsupportedSource() {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        /**
         * This stub always gives TYPE_TEXT, unlike ML Kit, which classifies the value, for example
         * as a URL.
         */
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getRawValue() = text
        override fun getDisplayValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getBoundingBox(): android.graphics.Rect? = null
        override fun getCornerPoints(): Array<android.graphics.Point>? = null
    }

    private companion object {
        fun <T> proxy(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            throw UnsupportedOperationException("${type.simpleName}.${method.name}")
        })

        fun unsupported(): BarcodeScanner = proxy(BarcodeScanner::class.java)
        fun unsupportedSource(): BarcodeSource = proxy(BarcodeSource::class.java)
    }
}
