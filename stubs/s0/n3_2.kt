// Stands for androidx.compose.material3.TabKt (b = Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor)) with an explicit composer.
package s0

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composer

object n3_2 {
    /**
     * The changed flags are ignored here and Tab is run through callComposable with fixed flags,
     * unlike compiled material3, which reads them to decide skipping.
     */
    @JvmStatic
    fun b(
        selected: Boolean, onClick: Any?, modifier: Any?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Long, unselectedContentColor: Long, composer: Composer, changed: Int, default: Int,
    ) {
        callComposable(composer) {
            val selectedColor = colorOf(selectedContentColor, isDefault(default, 6), LocalContentColor.current)
            Tab(
                selected = selected,
                onClick = action0(onClick),
                modifier = modifierOf(modifier),
                enabled = if (isDefault(default, 3)) true else enabled,
                text = slot(text),
                icon = slot(icon),
                selectedContentColor = selectedColor,
                unselectedContentColor = colorOf(unselectedContentColor, isDefault(default, 7), selectedColor),
            )
        }
    }
}
