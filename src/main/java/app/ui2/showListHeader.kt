package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A header above a list; with [muted] it is drawn in the muted colour. */
@Composable
fun showListHeader(text: String, muted: Boolean) {
    Text(text, style = MaterialTheme.typography.labelLarge, color = if (muted) Palette.muted else Color.Unspecified)
}
