// Stands for Compose foundation text's ceilToIntPx (ceil(value).roundToInt()) under an invented name.
package measure

import kotlin.math.ceil
import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun toPixels(value: Float): Int = ceil(value).roundToInt()
}
