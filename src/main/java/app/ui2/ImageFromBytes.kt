package app.ui2

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes encoded image bytes; null when they are no image. */
fun imageFromBytes(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
