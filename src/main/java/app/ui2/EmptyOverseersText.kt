package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shown in place of an empty list. */
@Composable
fun EmptyOverseersText() {
    Text("Dozor zatím není přiřazen.", color = secondaryTextColor)
}
