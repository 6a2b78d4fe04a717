// Stand-in: O0.r_2 is androidx.compose.ui.graphics.Color (the value class, R8-flattened: a colour is its packed Long value).
// Fields are the companion's colours in declaration order (b Black, d White, g Blue, h Yellow, i Transparent, j Unspecified);
// b(alpha, color) is copy(alpha = ...), c equals, i toString.
package O0

import androidx.compose.ui.graphics.Color

object r_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val d: Long = Color.White.value.toLong()
    @JvmField val g: Long = Color.Blue.value.toLong()
    @JvmField val h: Long = Color.Yellow.value.toLong()
    @JvmField val i: Long = Color.Transparent.value.toLong()
    @JvmField val j: Long = Color.Unspecified.value.toLong()

    /** Read by a hashCode and not used (the compiler's stability flag). */
    @JvmField val k: Int = 0

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun c(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

    @JvmStatic
    fun i(color: Long): String = Color(color.toULong()).toString()
}
