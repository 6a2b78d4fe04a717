// Stands for coil.util.-Bitmaps (a = Bitmap.allocationByteCountCompat), repackaged by R8 next to the icons.
package Z3

import android.graphics.Bitmap

object D_2 {
    /** The bitmap's size in bytes; a recycled bitmap has none to give. */
    @JvmStatic
    fun a(bitmap: Bitmap): Int {
        check(!bitmap.isRecycled) { "Cannot obtain size for recycled bitmap: $bitmap" }
        return bitmap.allocationByteCount
    }
}
