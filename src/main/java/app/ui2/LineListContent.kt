package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button contents of the regular-line list. */
object LineListContent {
    val createButtonContent: @Composable RowScope.() -> Unit = { Text("Založit linku") }
}
