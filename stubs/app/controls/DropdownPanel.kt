// Stands for androidx.compose.material3.DropdownMenu under an invented name, with an explicit composer; hands on to s0.l_2.a.
package app.controls

import androidx.compose.runtime.Composer

/** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, content) R8-flattened. */
fun DropdownPanel(
    expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
    shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
    composer: Composer, changed: Int, default: Int,
) = s0.l_2.a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, shadowElevation, content, composer, changed, default)
