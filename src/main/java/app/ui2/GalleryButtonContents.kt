package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The two buttons of the gallery upload dialog (GalleryUploadDialogContent): take a photo, or pick one from the device. */
object GalleryButtonContents {
    @JvmField
    val launchButtonContent: @Composable RowScope.() -> Unit = { Text("Vyfotit") }

    @JvmField
    val pickerButtonContent: @Composable RowScope.() -> Unit = { Text("Vybrat z galerie") }
}
