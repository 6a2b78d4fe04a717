// Stands for androidx.compose.material3.NavigationBarKt (a = NavigationBar, b = NavigationBarItem) with an explicit composer; R8 fixed their defaults, so zeros and nulls mean the default.
package s0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object o1_2 {
    /** NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?, content: Any?, composer: Composer, changed: Int) {
        callComposable(composer) {
            val container = colorOf(containerColor, containerColor == 0L, NavigationBarDefaults.containerColor)
            // A tonalElevation of 0f gives NavigationBarDefaults.Elevation here, unlike Material3,
            // where 0.dp means no tonal elevation.
            NavigationBar(
                modifier = modifierOf(modifier),
                containerColor = container,
                contentColor = colorOf(contentColor, contentColor == 0L, contentColorFor(container)),
                tonalElevation = dpOf(tonalElevation, tonalElevation == 0f, NavigationBarDefaults.Elevation),
                windowInsets = (windowInsets as WindowInsets?) ?: NavigationBarDefaults.windowInsets,
                content = cast<(@Composable RowScope.() -> Unit)?>(content) ?: {},
            )
        }
    }

    /** RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label, alwaysShowLabel, colors). */
    @JvmStatic
    fun b(
        scope: Any?, selected: Boolean, onClick: Any?, icon: Any?, modifier: Any?, enabled: Boolean, label: Any?,
        alwaysShowLabel: Boolean, colors: Any?, composer: Composer, changed: Int,
    ) {
        val rowScope = scope as RowScope
        callComposable(composer) {
            // enabled and alwaysShowLabel are dropped, so items stay clickable and always show
            // their label, unlike Material3, which honours both.
            rowScope.NavigationBarItem(
                selected = selected,
                onClick = action0(onClick),
                icon = slot(icon) ?: {},
                modifier = modifierOf(modifier),
                label = slot(label),
                colors = (colors as NavigationBarItemColors?) ?: NavigationBarItemDefaults.colors(),
            )
        }
    }
}
