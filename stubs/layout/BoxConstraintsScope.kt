// The density of an androidx.compose.foundation.layout.BoxWithConstraintsScope (private in the library's scope), read
// back from the scope's constraints and their size in dp.
package layout

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

val BoxWithConstraintsScope.density: Density
    get() = Density(
        when {
            constraints.hasBoundedWidth && maxWidth.value > 0f -> constraints.maxWidth / maxWidth.value
            constraints.hasBoundedHeight && maxHeight.value > 0f -> constraints.maxHeight / maxHeight.value
            else -> 1f
        }
    )
