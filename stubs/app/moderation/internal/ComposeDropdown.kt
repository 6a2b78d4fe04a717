// Stand-in: app.moderation.internal.ComposeDropdown is androidx.compose.foundation.lazy.LazyDslKt (LazyColumn; the named-argument call is a Row) under an invented name.
package app.moderation.internal

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn with its arguments in the order the code passes them: modifier, state,
 * contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, (unused
 * slot), content; the forms with a composer take the changed and default masks after it.
 */
@Suppress("UNCHECKED_CAST")
object ComposeDropdown {
    @Composable
    private fun Column(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, content: Any?,
    ) {
        // In this stub, defaults come from null alone, not from the default mask. contentPadding
        // uses a safe cast, so a value that is not PaddingValues gives zero padding where
        // LazyColumn would fail the cast.
        LazyColumn(
            modifier = (modifier as Modifier?) ?: Modifier,
            state = (state as LazyListState?) ?: rememberLazyListState(),
            contentPadding = (contentPadding as? PaddingValues) ?: PaddingValues(0.dp),
            reverseLayout = reverseLayout,
            verticalArrangement = (verticalArrangement as Arrangement.Vertical?)
                ?: if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment = (horizontalAlignment as Alignment.Horizontal?) ?: Alignment.Start,
            flingBehavior = (flingBehavior as FlingBehavior?) ?: ScrollableDefaults.flingBehavior(),
            content = content as LazyListScope.() -> Unit,
        )
    }

    private fun call(composer: Composer, block: @Composable () -> Unit) {
        (block as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * The unused slot and the changed and default masks have no effect in this stub.
     */
    @JvmStatic
    fun a(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = call(composer) { Column(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, content) }

    @JvmStatic
    fun list(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = a(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, unused, content, composer, changed, default)

    @JvmStatic
    fun render(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = a(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, unused, content, composer, changed, default)

    operator fun invoke(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
    ) = a(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, unused, content, composer, changed, default)

    @Composable
    fun LazyList(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?,
    ) = Column(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, content)

    @Composable
    fun show(
        modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?, horizontalAlignment: Any?,
        flingBehavior: Any?, reverseLayout: Boolean, unused: Any?, content: Any?,
    ) = Column(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, content)

    /** Row(horizontalArrangement) { content() } */
    @Composable
    operator fun invoke(horizontalArrangement: Arrangement.Horizontal, content: Any?) {
        Row(horizontalArrangement = horizontalArrangement) { (content as @Composable () -> Unit)() }
    }
}
