// Stands for androidx.compose.foundation.ScrollKt (rememberScrollState(0); verticalScroll when the flag is true,
// horizontalScroll when false), as Y3.i6_2.
package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scrolling {
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState = Y3.i6_2.b(composer)

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier = Y3.i6_2.c(modifier, state, vertical)
}
