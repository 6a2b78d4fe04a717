// Stands for androidx.compose.material3.Text (TextKt) under an invented name.
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

/**
 * Every other Material3 Text parameter keeps its default.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE) =
    androidx.compose.material3.Text(text, modifier, overflow = overflow, maxLines = maxLines)
