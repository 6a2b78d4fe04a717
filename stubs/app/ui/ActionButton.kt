// Stands for androidx.compose.material3 Button (render) and IconButton (renderCompact) under an invented name, R8-flattened with an explicit composer; hands on to s0.Q1.
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ActionButton {
    /** Button(onClick, modifier, enabled, content) called from composable code. */
    @Composable
    operator fun invoke(onClick: Any?, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        Button(onClick = (onClick as? () -> Unit) ?: {}, modifier = modifier, enabled = enabled, content = content)
    }

    /** Button (R8-flattened, 12 arguments). */
    @JvmStatic
    fun render(onClick: Any?, modifier: Any?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.b(onClick, modifier, enabled, p3, p4, p5, p6, p7, content, composer, changed, default)

    /** IconButton (R8-flattened, 8 arguments). */
    @JvmStatic
    fun renderCompact(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: Composer, changed: Int, default: Int) =
        s0.Q1.g(onClick, modifier, enabled, colors, content, composer, changed, default)
}
