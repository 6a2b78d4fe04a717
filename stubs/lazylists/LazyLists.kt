// Stands for androidx.compose.foundation.lazy.LazyDslKt under an invented name (row = LazyRow, column = LazyColumn),
// called with an explicit composer; hands on to Y3.v7, which calls the real ones.
package lazylists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LazyLists {
    /**
     * Untyped state, alignment and fling are cast here, so a non-null value of the wrong type
     * throws ClassCastException at run time, where LazyRow's typed parameters reject it at compile
     * time.
     */
    @JvmStatic
    fun row(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, arrangement: Arrangement.Horizontal?, alignment: Any?,
        fling: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = Y3.v7.b(modifier, state as androidx.compose.foundation.lazy.LazyListState?, contentPadding, arrangement,
        alignment as androidx.compose.ui.Alignment.Vertical?, fling as androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled,
        overscroll, content, composer, changed, defaults)

    @JvmStatic
    fun column(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, arrangement: Arrangement.Vertical?, alignment: Any?,
        fling: Any?, userScrollEnabled: Boolean, overscroll: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = Y3.v7.a(modifier, state as androidx.compose.foundation.lazy.LazyListState?, contentPadding, arrangement,
        alignment as androidx.compose.ui.Alignment.Horizontal?, fling as androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled,
        overscroll, content, composer, changed, defaults)
}
