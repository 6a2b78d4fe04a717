/*
 * Wraps the caller's content in a full-width white surface with 18 dp rounded corners and lays it
 * out as a padded, evenly spaced column.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A white rounded panel holding its content in a column. */
@Composable
fun WhitePanel(content: @Composable ColumnScope.() -> Unit) {
    // Only the surface is given full width; the column inside takes that width from it, and its
    // height follows the content.
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = Color.White) {
        // The 16 dp padding lies inside the white area, and spacedBy adds 8 dp only between
        // children, not before the first or after the last.
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}
