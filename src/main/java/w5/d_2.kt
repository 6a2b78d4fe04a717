package w5

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The app's composable singletons under their minified holder: h0 is the coordination card's button label. */
object d_2 {
    @JvmField
    val h0: @Composable () -> Unit = { Text("Detail") }
}
