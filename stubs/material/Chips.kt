// Stands for androidx.compose.material3.FilterChip (ChipKt) R8-flattened with an explicit composer, under an invented name.
package material

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer

object Chips {
    /** FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, ...); bit 4 of [default] leaves enabled at true. */
    @JvmStatic
    fun filterChip(
        selected: Boolean, onClick: Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
        trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        s0.callComposable(composer) {
            FilterChip(
                selected = selected,
                onClick = s0.action0(onClick),
                label = s0.slot(label) ?: {},
                modifier = s0.modifierOf(modifier),
                enabled = if (s0.isDefault(default, 4)) true else enabled,
                leadingIcon = s0.slot(leadingIcon),
                trailingIcon = s0.slot(trailingIcon),
            )
        }
    }
}
