// Stands for androidx.compose.foundation.lazy.grid.GridItemSpan (R8-minified name); b_2(span) is its box, a its value.
package f0

import androidx.compose.foundation.lazy.grid.GridItemSpan

typealias b_2 = GridItemSpan

fun b_2(span: GridItemSpan): GridItemSpan = span

val GridItemSpan.a: GridItemSpan get() = this
