package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels and the link field's trailing icon of the gallery editor's text fields. */
object GalleryFormContent {
    val titleLabel: @Composable () -> Unit = { Text("Název") }
    val descriptionLabel: @Composable () -> Unit = { Text("Popis") }
    val linkLabel: @Composable () -> Unit = { Text("Odkaz") }
    val linkTrailing: @Composable () -> Unit = { Icon(Icons.Filled.Link, contentDescription = null) }
}
