// Stands for androidx.compose.foundation.lazy.grid.LazyGridSpanKt (R8-minified name): a is GridItemSpan(currentLineSpan).
package Y3

import androidx.compose.foundation.lazy.grid.GridItemSpan

object F7 {
    fun a(currentLineSpan: Int): GridItemSpan = GridItemSpan(currentLineSpan)
}
