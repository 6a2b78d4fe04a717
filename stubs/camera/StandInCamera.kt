// Stand-in for the phone's camera (a device, absent where the app runs without one, as under Robolectric): what it is
// shown (show(bitmap), as a ticket's QR code held up to it) goes as one YUV_420_888 frame to the CameraX analyzer bound
// to it, on the analyzer's executor; the frame's bitmap is the picture.
package camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer
import java.util.concurrent.Executor

object StandInCamera {
    private var bound: Pair<ImageAnalysis.Analyzer, Executor>? = null

    fun bind(analyzer: ImageAnalysis.Analyzer, executor: Executor) {
        bound = analyzer to executor
    }

    fun unbind(analyzer: ImageAnalysis.Analyzer) {
        if (bound?.first === analyzer) bound = null
    }

    /** One frame of [picture] to the bound analyzer; false when no analyzer is bound. */
    fun show(picture: Bitmap): Boolean {
        val (analyzer, executor) = bound ?: return false
        val frame = Frame(picture)
        executor.execute { analyzer.analyze(frame) }
        return true
    }

    /** A frame: the picture's luminance as the Y plane, neutral chroma planes at half size. */
    private class Frame(private val picture: Bitmap) : ImageProxy {
        private val width = picture.width
        private val height = picture.height
        private val planes: Array<Plane> = run {
            val pixels = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }
            val luminance = ByteArray(pixels.size) { i ->
                val p = pixels[i]
                ((((p shr 16) and 0xff) * 299 + ((p shr 8) and 0xff) * 587 + (p and 0xff) * 114) / 1000).toByte()
            }
            val chroma = { ByteArray(((width + 1) / 2) * ((height + 1) / 2)) { 128.toByte() } }
            arrayOf(Plane(luminance, width), Plane(chroma(), (width + 1) / 2), Plane(chroma(), (width + 1) / 2))
        }
        private var crop = Rect(0, 0, width, height)
        private val media = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = this@Frame.width
            override fun getHeight() = this@Frame.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = this@Frame.planes.map { it.media }.toTypedArray()
            override fun close() = Unit
        }

        override fun close() = Unit
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, width, height) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = planes.map { it as ImageProxy.PlaneProxy }.toTypedArray()
        override fun getImage(): Image = media
        override fun toBitmap(): Bitmap = picture.copy(Bitmap.Config.ARGB_8888, false)
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
    }

    private class Plane(private val bytes: ByteArray, private val rowStride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        val media = object : Image.Plane() {
            override fun getRowStride() = this@Plane.rowStride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
    }
}
