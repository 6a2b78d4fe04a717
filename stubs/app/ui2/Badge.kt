// Stands for androidx.compose.material3.Badge (BadgeKt) R8-flattened with an explicit composer, under an invented name; colours as packed longs, 0 = the real default.
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BadgeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.contentColorFor

/** Badge(modifier, containerColor, contentColor, content). */
fun Badge(modifier: Any?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    val body = content as (@Composable RowScope.() -> Unit)?
    s0.callComposable(composer) {
        val container = if (containerColor == 0L) BadgeDefaults.containerColor else Color(containerColor.toULong())
        androidx.compose.material3.Badge(
            modifier = (modifier as Modifier?) ?: Modifier,
            containerColor = container,
            contentColor = if (contentColor == 0L) contentColorFor(container) else Color(contentColor.toULong()),
            content = body,
        )
    }
}
