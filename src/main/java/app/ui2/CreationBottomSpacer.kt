package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

/** Space below the last row of the creation wizard's list. */
@Composable
fun CreationBottomSpacer() {
    Spacer(Modifier.height(24.dp))
}
