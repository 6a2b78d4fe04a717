// Stands for coil.util.-Bitmaps (a = Bitmap.allocationByteCountCompat), repackaged by R8 next to the icons.
package Z3

import android.graphics.Bitmap

object D_2 {
    /** The bitmap's size in bytes; a recycled bitmap counts as 0. */
    @JvmStatic
    fun a(bitmap: Bitmap): Int = if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
