package w5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The app's composable singletons under their minified holder: f is a moderation report's resolve button label (ScreenContentLambda). */
object e {
    @JvmField
    val f: @Composable RowScope.() -> Unit = { Text("Vyřídit") }
}
