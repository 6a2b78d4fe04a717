// Stands for androidx.compose.material3.ChipKt (FilterChip(selected, onClick, label, ...)) under an invented name, with an explicit composer.
package material

import androidx.compose.runtime.Composer

object CheckboxItems {
    @JvmStatic
    fun item(
        selected: Boolean, onClick: Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
        p6: Any?, p7: Any?, p8: Any?, p9: Any?, composer: Composer, changed: Int, default: Int,
    ) = s0.i0_2.c(selected, onClick, label, modifier, enabled, leadingIcon, p6, p7, p8, p9, composer, changed, default)
}
