/*
 * Renders a title and subtitle in one of five layouts chosen by switchIndex, and the scope
 * argument is never read. In every branch except 3, a null title or subtitle is shown as an empty
 * string. Index 0 is a full-width column with the title in the low-emphasis color and small label
 * style, and the subtitle clipped to one ellipsized line. Indexes 1 and 2 draw the same padded
 * column with a bold title. Index 3 shows a single line, and any other index delegates to a status
 * badge.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class TitledCardContent(
    val title: String?,
    val subtitle: String?,
    val switchIndex: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (switchIndex) {
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = title ?: "",
                        color = OplAdminUi.lowColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // A long subtitle stays on one line and ends with an ellipsis instead of
                    // wrapping.
                    Text(
                        text = subtitle ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                return
            }
            1 -> {
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(
                        text = title ?: "",
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = subtitle ?: "")
                }
                return
            }
            2 -> {
                Column(modifier = Modifier.padding(14.dp)) {
                    Text(
                        text = title ?: "",
                        fontWeight = FontWeight.Bold
                    )
                    Text(text = subtitle ?: "")
                }
                return
            }
            3 -> {
                // If either value is null, a fixed prompt is shown instead of a partial line.
                Text(
                    text = if (title == null || subtitle == null) {
                        "Vyberte zast\u00e1vku a \u010das"
                    } else {
                        // For example, a title of A and a time subtitle give A, a middle dot and
                        // the result of formatTime on the subtitle, with one space on each side of
                        // the dot.
                        title + " \u00b7 " + BoardingValidator.formatTime(subtitle)
                    }
                )
                return
            }
            else -> {
                // The badge always gets two non-null strings, with empty strings in place of
                // nulls.
                TemplateActions.statusBadge(title ?: "", subtitle ?: "")
                return
            }
        }
    }
}
