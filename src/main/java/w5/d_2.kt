package w5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The app's composable singletons under their minified holder: h0 is the coordination card's
 * button label, i0 the category create button's (ScreenContentLambda).
 */
object d_2 {
    @JvmField
    val h0: @Composable () -> Unit = { Text("Detail") }

    @JvmField
    val i0: @Composable RowScope.() -> Unit = { Text("Vytvořit") }
}
