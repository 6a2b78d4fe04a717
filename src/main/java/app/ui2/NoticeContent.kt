/*
 * Renders a title and a note as a Compose column in one of two layouts, chosen by an integer
 * variant. Variants 0 and 1 show the uppercased title as a small accent-colored label above the
 * bold note, inside 12 dp padding. Any other value shows a fixed Czech sentence, then the title in
 * small body text and the note in the theme's error color, spaced 10 dp apart with no padding.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The text and the layout choice are fixed constructor values, so an instance always renders the
 * same content, and callers use it like a composable function through invoke.
 */
internal class NoticeContent(
    private val title: String,
    private val note: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // The variant is matched exactly, so 0 and 1 produce the same label-over-note layout,
        // while every other value, including negatives, falls to the else branch.
        when (variant) {
            0 -> {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(
                        text = title.uppercase(),
                        color = AppColors.accentColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = note,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            1 -> {
                Column(modifier = Modifier.padding(12.dp)) {
                    Text(
                        text = title.uppercase(),
                        color = AppColors.accentColor,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = note,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

            else -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The fixed sentence comes before the caller's title and note, so in this
                    // branch the title reads as secondary text beneath it.
                    Text("Autor a jeho uživatelský obsah se vám přestanou zobrazovat. Blokování můžete kdykoli zrušit v profilu.")
                    Text(title, style = MaterialTheme.typography.bodySmall)
                    note?.let {
                        Text(
                            it,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        }
    }
}
