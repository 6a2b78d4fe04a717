package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content of the trash item card's buttons. */
object TrashContent {
    val restoreButton: @Composable RowScope.() -> Unit = { Text("Obnovit") }
}
