// Stands for androidx.compose.material3.BadgeKt (b = BadgedBox(badge, modifier, content)).
package s0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable

object z_2 {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun b(badge: Any?, modifier: Any?, content: Any?) {
        // A null badge or content draws nothing here; Material3's BadgedBox requires both.
        BadgedBox(
            badge = cast<(@Composable BoxScope.() -> Unit)?>(badge) ?: {},
            modifier = modifierOf(modifier),
            content = cast<(@Composable BoxScope.() -> Unit)?>(content) ?: {},
        )
    }
}
