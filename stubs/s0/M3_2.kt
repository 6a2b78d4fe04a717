// Stands for androidx.compose.material3.TopAppBarColors: its five colours as packed longs under the R8 field names (containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor).
package s0

import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color

class M3_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long) {
    /** The real TopAppBarColors with these colours. */
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun toReal(): TopAppBarColors = TopAppBarColors(
        Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()), Color(e.toULong()),
    )
}
