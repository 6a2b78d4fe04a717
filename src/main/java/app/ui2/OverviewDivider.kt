package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A divider between the sections of an overview. */
@Composable
fun OverviewDivider() {
    HorizontalDivider(Modifier.padding(vertical = 8.dp))
}
