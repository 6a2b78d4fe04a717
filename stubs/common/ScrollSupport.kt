// Stands for androidx.compose.foundation.ScrollKt under an invented name (rememberScrollState(0) and
// verticalScroll when the flag is true, horizontalScroll when false), handed on as foundation.Scrolling.
package common

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ScrollSupport {
    @JvmStatic
    fun rememberState(composer: Composer): ScrollState = Y3.i6_2.b(composer)

    @JvmStatic
    fun scroll(modifier: Modifier, state: ScrollState, vertical: Boolean): Modifier = Y3.i6_2.c(modifier, state, vertical)
}
