package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label of the button that signs up for the selected positions. */
object SelectionButtonLabel {
    val content: @Composable RowScope.() -> Unit = { Text("Přihlásit na vybrané pozice") }
}
