// Stands for androidx.compose.material3.Checkbox (CheckboxKt) R8-flattened with an explicit composer, under an invented name; hands on to s0.T_2.a.
package app.ui2

import androidx.compose.runtime.Composer

fun CheckboxComponent(checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, default: Int) =
    s0.T_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed, default)
