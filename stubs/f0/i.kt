// Stands for androidx.compose.foundation.lazy.grid.LazyGridItemScope (R8-minified name).
package f0

typealias i = androidx.compose.foundation.lazy.grid.LazyGridItemScope
