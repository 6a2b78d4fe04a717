// Stands for androidx.compose.material3.Button (ButtonKt) under an invented name, in the three call forms the code uses; hands on to s0.Q1.b.
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Button(onClick, modifier, enabled, content) with a composable content slot. */
@Composable
fun ActionButton(onClick: Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    Button(onClick = (onClick as? () -> Unit) ?: {}, modifier = modifier, enabled = enabled, content = content)
}

/** Button with every slot positional (null = default) and the content given as a composable lambda object. */
@Composable
@JvmName("actionButtonSlots")
fun ActionButton(
    onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
    elevation: Any? = null, border: Any? = null, contentPadding: Any? = null, content: Any?,
) = s0.Q1.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)

/** Button R8-flattened with an explicit composer, changed mask and default mask. */
fun ActionButton(
    onClick: Any?, modifier: Any? = null, enabled: Boolean = true, shape: Any? = null, colors: Any? = null,
    elevation: Any? = null, border: Any? = null, contentPadding: Any? = null, content: Any? = null,
    composer: Composer, changed: Int, mask0: Int,
) = s0.Q1.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, mask0)
