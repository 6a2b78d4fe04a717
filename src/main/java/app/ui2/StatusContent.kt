/*
 * Builds a composable lambda that draws one status item in a given color, picking the layout and
 * the cast of the untyped item from an integer kind.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.BrakeWarningDto
import cz.valrator.kontrola.data.SystemErrorListItemDto

// kind 0 renders a brake warning, any other kind renders a system error status code
internal fun statusContent(
    kind: Int,
    color: Color,
    item: Any,
): @Composable () -> Unit = {
    when (kind) {
        0 -> {
            // The cast runs when the returned lambda composes, not when statusContent is called,
            // so an item that is not a BrakeWarningDto throws ClassCastException there.
            val warning = item as BrakeWarningDto
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    text = warning.title,
                    color = color,
                    fontWeight = FontWeight.Bold,
                )
                // The detail keeps the default color; only the title takes the passed color and
                // bold weight.
                Text(text = warning.detail)
            }
        }

        else -> {
            val error = item as SystemErrorListItemDto
            Text(
                text = error.statusCode.toString(),
                modifier = Modifier.padding(
                    horizontal = 10.dp,
                    vertical = 5.dp,
                ),
                color = color,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}
