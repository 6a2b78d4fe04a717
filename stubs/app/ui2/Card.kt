// Stands for androidx.compose.material3.Card (CardKt) R8-flattened with an explicit composer, under an invented name: colours as packed longs, Dp values as floats, then the default mask.
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Card(modifier, shape, containerColor, contentColor, elevation, pressedElevation, border, content); bit i of
 * the default mask leaves parameter i at the real Card's default.
 */
fun Card(
    modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
    border: Any?, content: Any?, composer: Composer, changed: Int, default: Int,
) {
    fun isDefault(i: Int) = default and (1 shl i) != 0
    @Suppress("UNCHECKED_CAST")
    val body = (content as? @Composable ColumnScope.() -> Unit) ?: {}
    s0.callComposable(composer) {
        val defaultColors = CardDefaults.cardColors()
        androidx.compose.material3.Card(
            modifier = (modifier as androidx.compose.ui.Modifier?) ?: androidx.compose.ui.Modifier,
            shape = (shape as Shape?) ?: CardDefaults.shape,
            colors = CardDefaults.cardColors(
                containerColor = if (isDefault(2)) defaultColors.containerColor else Color(containerColor.toULong()),
                contentColor = if (isDefault(3)) defaultColors.contentColor else Color(contentColor.toULong()),
            ),
            elevation = if (isDefault(4)) CardDefaults.cardElevation() else CardDefaults.cardElevation(
                defaultElevation = elevation.dp,
                pressedElevation = if (isDefault(5)) elevation.dp else pressedElevation.dp,
            ),
            border = border as BorderStroke?,
            content = body,
        )
    }
}
