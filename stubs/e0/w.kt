// Stands for androidx.compose.foundation.lazy.LazyListState (R8-minified name; Y3.v7.a, the LazyColumn, takes it as its state).
package e0

typealias w = androidx.compose.foundation.lazy.LazyListState
