// Stands for androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope (R8-minified name).
package f0

typealias t_2 = androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
