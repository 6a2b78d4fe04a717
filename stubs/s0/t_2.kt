// Stands for androidx.compose.material3.AppBarKt (b = TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets/colors/scrollBehavior)) with an explicit composer.
package s0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object t_2 {
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, p5: Any?, p6: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        callComposable(composer) {
            // Only p5 and p6 are read, picked by type, so at most two of windowInsets, colors and
            // scrollBehavior get set; Material3's TopAppBar takes all three.
            TopAppBar(
                title = slot(title) ?: {},
                modifier = modifierOf(modifier),
                navigationIcon = slot(navigationIcon) ?: {},
                actions = cast<(@Composable RowScope.() -> Unit)?>(actions) ?: {},
                expandedHeight = dpOf(expandedHeight, isDefault(default, 4), TopAppBarDefaults.TopAppBarExpandedHeight),
                windowInsets = pick<WindowInsets>(p5, p6) ?: TopAppBarDefaults.windowInsets,
                colors = pick<TopAppBarColors>(p5, p6) ?: pick<M3_2>(p5, p6)?.toReal() ?: TopAppBarDefaults.topAppBarColors(),
                scrollBehavior = pick<TopAppBarScrollBehavior>(p5, p6),
            )
        }
    }
}
