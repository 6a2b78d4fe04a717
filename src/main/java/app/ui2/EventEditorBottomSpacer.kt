package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

/** Space below the last row of the event editor's list. */
@Composable
fun EventEditorBottomSpacer() {
    Spacer(Modifier.height(24.dp))
}
