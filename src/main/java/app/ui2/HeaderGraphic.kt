/*
 * Draws a decorative 48 dp build icon at the top of the tool panel, tinted with the theme's
 * primary colour.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Graphic at the top of the tool panel. */
@Composable
fun HeaderGraphic() {
    // A null content description means accessibility services skip this purely decorative icon.
    Icon(Icons.Filled.Build, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
}
