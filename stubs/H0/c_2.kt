// Stands for androidx.compose.ui.Alignment.Companion (fields L..Z in declaration order).
package H0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val L: Alignment = Alignment.TopStart
    @JvmField val M: Alignment = Alignment.TopCenter
    @JvmField val N: Alignment = Alignment.TopEnd
    @JvmField val O: Alignment = Alignment.CenterStart
    @JvmField val P: Alignment = Alignment.Center
    @JvmField val Q: Alignment = Alignment.CenterEnd
    @JvmField val R: Alignment = Alignment.BottomStart
    @JvmField val S: Alignment = Alignment.BottomCenter
    @JvmField val T: Alignment = Alignment.BottomEnd
    @JvmField val U: Alignment.Vertical = Alignment.Top
    @JvmField val V: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val W: Alignment.Vertical = Alignment.Bottom
    @JvmField val X: Alignment.Horizontal = Alignment.Start
    @JvmField val Y: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val Z: Alignment.Horizontal = Alignment.End
}
