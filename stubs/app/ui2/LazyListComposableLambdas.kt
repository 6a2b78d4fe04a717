// Stands for androidx.compose.foundation.lazy.LazyListScope.item/items when the code hands them a composable lambda object (ComposableLambda, D0.i) instead of a lambda literal.
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A ComposableLambda is a (scope, Composer, Int) function at run time, as a `LazyItemScope.() -> Unit`
 * composable is; it is invoked as that (a cast would take D0.i for a Function2, its first interface),
 * with the composer under the code's composer types (v0.n_2.of), which the code's item blocks cast it to.
 */
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, v0.n_2.of(currentComposer), 1) }

/** A ComposableLambda is a (scope, index, Composer, Int) function at run time, as an item content composable is. */
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)? = null,
    contentType: (Int) -> Any? = { null },
    itemContent: ComposableLambda,
) = items(count, key, contentType) { index -> itemContent.invoke(this, index, v0.n_2.of(currentComposer), 1) }
