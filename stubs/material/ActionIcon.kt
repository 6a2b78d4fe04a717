// Stands for androidx.compose.material3.AndroidMenu_androidKt (DropdownMenu) under an invented name, with an explicit composer.
package material

import androidx.compose.runtime.Composer

object ActionIcon {
    @JvmStatic
    fun dropdown(
        expanded: Boolean, onDismissRequest: Any?, modifier: Any?, offset: Long, scrollState: Any?, properties: Any?,
        shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float, content: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = s0.l_2.a(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation,
        shadowElevation, content, composer, changed, default)
}
