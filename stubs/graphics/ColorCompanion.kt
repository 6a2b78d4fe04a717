// Stands for androidx.compose.ui.graphics.Color's companion (invented name): Color(argb) handed on as its packed Long.
package graphics

import androidx.compose.ui.graphics.Color

object ColorCompanion {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()
}
