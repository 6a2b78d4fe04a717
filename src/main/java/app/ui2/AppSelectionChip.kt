package app.ui2

import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable

/** A selectable filter chip. */
@Composable
fun AppSelectionChip(selected: Boolean, onClick: () -> Unit, label: @Composable () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = label)
}
