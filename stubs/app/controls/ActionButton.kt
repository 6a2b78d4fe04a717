// Stands for androidx.compose.material3.DropdownMenuItem (a menu item) under an invented name, with an explicit composer; hands on to s0.l_2.b.
package app.controls

import androidx.compose.runtime.Composer

/** DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding) R8-flattened. */
fun ActionButton(
    text: Any?, onClick: Any?, modifier: Any?, leadingIcon: Any?, enabled: Boolean, p5: Any?, p6: Any?,
    composer: Composer, changed: Int, default: Int,
) = s0.l_2.b(text, onClick, modifier, leadingIcon, enabled, p5, p6, composer, changed, default)
