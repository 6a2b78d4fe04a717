// androidx.compose.foundation.lazy.LazyListScope's item and items as the code calls them,
// with the code's composable lambda objects for content (handed on through the e0.f_2 stand-in).
package lazylist

import androidx.compose.foundation.lazy.LazyListScope

/** item(key, content). */
fun LazyListScope.item(key: Any?, content: Any?): Unit = e0.f_2.n(this, key, content, 0)

/** items(count, key, contentType, itemContent). */
fun LazyListScope.items(count: Int, key: Any?, contentType: Any?, itemContent: Any?): Unit =
    e0.f_2.Of.of(this).o(count, key, contentType, itemContent)
