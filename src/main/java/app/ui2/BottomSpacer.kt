package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Free space after the last item of a list, so it is not hidden under the bottom bar. */
@Composable
fun BottomSpacer() {
    Spacer(Modifier.height(96.dp))
}
