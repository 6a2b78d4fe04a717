// Stands for androidx.compose.material3.ScaffoldKt (a = Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content)) with an explicit composer.
package s0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The changed mask is never read, and default bits 5 to 7 select Scaffold's own defaults.
 */
object V1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        callComposable(composer) {
            val background = colorOf(containerColor, isDefault(default, 6), MaterialTheme.colorScheme.background)
            Scaffold(
                modifier = modifierOf(modifier),
                topBar = slot(topBar) ?: {},
                bottomBar = slot(bottomBar) ?: {},
                snackbarHost = slot(snackbarHost) ?: {},
                floatingActionButton = slot(floatingActionButton) ?: {},
                floatingActionButtonPosition = when {
                    // Codes other than 0, 1 and 3, such as 2 or a negative number, fall through to
                    // End, the same as a default bit, and raise no error.
                    isDefault(default, 5) -> FabPosition.End
                    floatingActionButtonPosition == 0 -> FabPosition.Start
                    floatingActionButtonPosition == 1 -> FabPosition.Center
                    floatingActionButtonPosition == 3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = background,
                contentColor = colorOf(contentColor, isDefault(default, 7), contentColorFor(background)),
                contentWindowInsets = (contentWindowInsets as WindowInsets?) ?: ScaffoldDefaults.contentWindowInsets,
                content = cast<(@Composable (PaddingValues) -> Unit)?>(content) ?: {},
            )
        }
    }
}
