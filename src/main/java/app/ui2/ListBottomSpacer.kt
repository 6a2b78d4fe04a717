package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Empty space after the last list item, so it is not flush with the screen edge. */
@Composable
fun ListBottomSpacer() {
    Spacer(Modifier.height(24.dp))
}
