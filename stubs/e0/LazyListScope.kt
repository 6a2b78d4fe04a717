// Stands for androidx.compose.foundation.lazy.LazyListScope under an invented name in the minified package e0.
package e0

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
