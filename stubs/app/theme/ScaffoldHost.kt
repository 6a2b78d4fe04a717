// Stands for androidx.compose.material3.ScaffoldKt (Scaffold with an explicit composer) under an invented name; hands on to s0.V1_2.a.
package app.theme

import androidx.compose.runtime.Composer

object ScaffoldHost {
    @JvmStatic
    fun Scaffold(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any?, composer: Composer, changed: Int, default: Int,
    ) = s0.V1_2.a(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
        containerColor, contentColor, contentWindowInsets, content, composer, changed, default,
    )
}
