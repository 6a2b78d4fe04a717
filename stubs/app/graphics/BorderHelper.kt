// Stands for androidx.compose.ui.graphics.Color's static helpers on the packed value: equals-impl0, $stable, toString-impl.
package app.graphics

import androidx.compose.ui.graphics.Color

object BorderHelper {
    @JvmStatic
    fun equalsValue(first: Long, second: Long): Boolean = first == second

    @JvmField
    val marker: Int = 0

    @JvmStatic
    fun format(color: Long): String = Color(color.toULong()).toString()
}
