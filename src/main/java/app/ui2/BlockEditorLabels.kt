package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels of the site block editor. */
object BlockEditorLabels {
    val addBlock: @Composable RowScope.() -> Unit = { Text("Přidat blok") }
}
