// Stands for androidx.compose.material3.AndroidMenu_androidKt (a = DropdownMenu, b = DropdownMenuItem) with an explicit composer.
package s0

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * DropdownMenu receives the defaults the library declares. The packed offset Long holds x as the
 * float bits in its upper 32 bits and y in its lower 32.
 */
object l_2 {
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, content). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        callComposable(composer) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = action0(onDismissRequest),
                modifier = modifierOf(modifier),
                offset = if (isDefault(default, 3)) DpOffset(0.dp, 0.dp) else DpOffset(Float.fromBits((offset ushr 32).toInt()).dp, Float.fromBits(offset.toInt()).dp),
                scrollState = (scrollState as ScrollState?) ?: rememberScrollState(),
                properties = (properties as PopupProperties?) ?: PopupProperties(focusable = true),
                shape = (shape as Shape?) ?: MenuDefaults.shape,
                containerColor = colorOf(containerColor, isDefault(default, 7), MenuDefaults.containerColor),
                tonalElevation = dpOf(tonalElevation, isDefault(default, 8), MenuDefaults.TonalElevation),
                shadowElevation = dpOf(shadowElevation, isDefault(default, 9), MenuDefaults.ShadowElevation),
                content = cast<(@Composable ColumnScope.() -> Unit)?>(content) ?: {},
            )
        }
    }

    /** DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors/contentPadding). */
    @JvmStatic
    fun b(
        text: Any?, onClick: Any?, modifier: Any?, leadingIcon: Any?, enabled: Boolean, p5: Any?, p6: Any?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // There is no trailing icon slot, so DropdownMenuItem always gets none. p5 and p6 are
        // matched by type, not position, to colors and contentPadding.
        val on = if (isDefault(default, 5)) true else enabled
        callComposable(composer) {
            DropdownMenuItem(
                text = slot(text) ?: {},
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                leadingIcon = slot(leadingIcon),
                enabled = on,
                colors = pick<MenuItemColors>(p5, p6) ?: MenuDefaults.itemColors(),
                contentPadding = pick<PaddingValues>(p5, p6) ?: MenuDefaults.DropdownMenuItemContentPadding,
            )
        }
    }
}
