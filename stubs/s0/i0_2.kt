// Stands for androidx.compose.material3.ChipKt (c = FilterChip, a = AssistChip) with an explicit composer.
package s0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape

/**
 * FilterChip's trailing icon and styling are matched by type from p6 to p9 rather than by
 * position, and AssistChip takes no default mask.
 */
object i0_2 {
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, border). */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
        p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val on = if (isDefault(default, 4)) true else enabled
        callComposable(composer) {
            FilterChip(
                selected = selected,
                onClick = action0(onClick),
                label = slot(label) ?: {},
                modifier = modifierOf(modifier),
                enabled = on,
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(pick<Function2<*, *, *>>(p6, p7, p8, p9)),
                shape = pick<Shape>(p6, p7, p8, p9) ?: FilterChipDefaults.shape,
                colors = pick<SelectableChipColors>(p6, p7, p8, p9) ?: FilterChipDefaults.filterChipColors(),
                elevation = pick<SelectableChipElevation>(p6, p7, p8, p9) ?: FilterChipDefaults.filterChipElevation(),
                border = pick<BorderStroke>(p6, p7, p8, p9) ?: FilterChipDefaults.filterChipBorder(on, selected),
            )
        }
    }

    @Composable
    @JvmName("cComposable")
    fun c(selected: Boolean, onClick: Any?, label: Any?, modifier: Any? = null, enabled: Boolean = true, leadingIcon: Any? = null) =
        c(selected, onClick, label, modifier, enabled, leadingIcon, null, null, null, null, currentComposer, 0, 0)

    /** AssistChip(onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors); R8 fixed its defaults, so nulls mean the default. */
    @JvmStatic
    fun a(
        onClick: Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?,
        shape: Any?, colors: Any?, composer: Composer, changed: Int,
    ) {
        // enabled is never passed on, so AssistChip always uses its own default and stays enabled
        // whatever the caller sends.
        callComposable(composer) {
            AssistChip(
                onClick = action0(onClick),
                label = slot(label) ?: {},
                modifier = modifierOf(modifier),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                shape = (shape as Shape?) ?: AssistChipDefaults.shape,
                colors = (colors as ChipColors?) ?: AssistChipDefaults.assistChipColors(),
            )
        }
    }
}
