/*
 * Builds a composable lambda that shows the given text and index in one of three layouts picked by
 * mode. Mode 0, and any value other than 1, draws a padded column with the caption above an
 * extra-bold index. These two layouts differ in padding, spacing, colors and type styles. Mode 1
 * passes LabelSlotContent and CountSlotContent builders for both values to s0.z_2.b.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun StopLabelContent(
    text: String,
    index: Int,
    mode: Int,
): @Composable () -> Unit = {
    when (mode) {
        // Mode 0 uses 14dp padding, 3dp between the lines, and the theme's low and default colors.
        0 -> {
            Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Text(
                    text = text,
                    color = OplAdminUi.lowColor,
                )
                Text(
                    text = "$index",
                    color = OplAdminUi.defaultColor,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.e,
                )
            }
        }
        1 -> {
            s0.z_2.b(LabelSlotContent(text, 27), null, CountSlotContent(index, 0))
        }
        else -> {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    text = text,
                    style = MaterialTheme.typography.n,
                )
                Text(
                    text = "$index",
                    color = AppColors.accent,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.f,
                )
            }
        }
    }
}
