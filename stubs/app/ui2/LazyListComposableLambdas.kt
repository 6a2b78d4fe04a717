// Stands for androidx.compose.foundation.lazy.LazyListScope.item/items when the code hands them a composable lambda object (ComposableLambda, D0.i) instead of a lambda literal.
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

/** A ComposableLambda is a (scope, Composer, Int) function at run time, as a `LazyItemScope.() -> Unit` composable is. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

/** A ComposableLambda is a (scope, index, Composer, Int) function at run time, as an item content composable is. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)? = null,
    contentType: (Int) -> Any? = { null },
    itemContent: ComposableLambda,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
