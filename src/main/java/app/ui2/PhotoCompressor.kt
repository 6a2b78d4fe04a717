/*
 * The uri is opened three times: once for the EXIF orientation, once for a bounds-only decode, and
 * once for the subsampled decode. Rotation and scaling each make a new bitmap only when needed,
 * and every intermediate is recycled once the JPEG is written. A stream that cannot be opened or
 * an image that cannot be decoded ends in an IllegalArgumentException, while errors in reading the
 * orientation are ignored.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.ByteArrayOutputStream
import androidx.exifinterface.media.ExifInterface

/**
 * Načte fotografii z [uri], otočí ji podle EXIF orientace, zmenší delší stranu nejvýše
 * na 1600 px a vrátí ji jako JPEG bajty. Kvůli paměti se fotografie dekóduje
 * podvzorkovaně ([BitmapFactory.Options.inSampleSize]); chybějící nebo nečitelná
 * orientace se bere jako 0°.
 */
internal fun compressPhoto(context: Context, uri: Uri): ByteArray {
    val degrees = runCatching {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            when (ExifInterface(stream).getAttributeInt("Orientation", 1)) {
                6, 7 -> 90
                3, 4 -> 180
                5, 8 -> 270
                else -> 0
            }
        } ?: 0
    }.getOrDefault(0)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri).use { stream ->
        requireNotNull(stream) { "Fotografii nelze otevřít." }
        BitmapFactory.decodeStream(stream, null, bounds)
    }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("Soubor není podporovaná fotografie.")
    // Podvzorkování mocninou dvou, dokud delší strana dělená vzorkem přesahuje 3200 px.
    var sample = 1
    // For an 8000×6000 photo the sample goes 1, 2, 4: 8000/2 = 4000 still exceeds 3200, but 8000/4
    // = 2000 does not.
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 3200) sample *= 2
    val decoded = context.contentResolver.openInputStream(uri).use { stream ->
        requireNotNull(stream) { "Fotografii nelze otevřít." }
        requireNotNull(BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply { inSampleSize = sample })) {
            "Soubor není podporovaná fotografie."
        }
    }
    val oriented = if (degrees == 0) decoded else Bitmap.createBitmap(
        decoded, 0, 0, decoded.width, decoded.height,
        Matrix().apply { postRotate(degrees.toFloat()) },
        true,
    )
    // For a 2000×1500 bitmap the ratio is 0.8, giving 1600×1200; the floor of 1 keeps the width
    // and height of very narrow images valid.
    val scaled = maxOf(oriented.width, oriented.height).takeIf { it > 1600 }?.let { length ->
        val ratio = 1600 / length.toFloat()
        Bitmap.createScaledBitmap(
            oriented,
            (oriented.width * ratio).toInt().coerceAtLeast(1),
            (oriented.height * ratio).toInt().coerceAtLeast(1),
            true,
        )
    } ?: oriented
    val bytes = ByteArrayOutputStream().use { output ->
        check(scaled.compress(Bitmap.CompressFormat.JPEG, 85, output))
        // The identity checks recycle each distinct bitmap exactly once, because rotation or
        // scaling may have been skipped.
        if (scaled !== oriented) scaled.recycle()
        if (oriented !== decoded) oriented.recycle()
        decoded.recycle()
        output.toByteArray()
    }
    return bytes
}
