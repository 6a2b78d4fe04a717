package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A chip that is on or off; a tap asks for the opposite state. */
@Composable
fun SwitchItem(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: @Composable () -> Unit,
    enabled: Boolean = true,
) {
    FilterChip(selected = checked, onClick = { onCheckedChange(!checked) }, label = label, enabled = enabled)
}

/** One choice of a single-choice list: a radio button followed by its content. */
@Composable
fun SwitchItem(checked: Boolean, onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = checked, onClick = onClick)
        content()
    }
}
