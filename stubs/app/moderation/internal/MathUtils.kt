// Stands for kotlin.ranges.RangesKt (coerceIn) under an invented name.
package app.moderation.internal

/** clamp and coerceIn: value limited to [min, max], the bounds included. */
object MathUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
