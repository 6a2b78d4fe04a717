package app.ui2

import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Fixed contents of the gallery photo card. */
object PhotoComposableSingletons {
    /** The icon of the button that edits a photo the user may edit. */
    @JvmField
    val editButtonContent: @Composable () -> Unit = {
        Icon(androidx.compose.material.icons.Icons.Default.Edit, contentDescription = "Upravit")
    }
}
