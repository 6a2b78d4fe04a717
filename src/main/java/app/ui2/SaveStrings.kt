package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the buttons that pick a poster or photo to upload. */
object SaveStrings {
    fun icon(): ImageVector = Icons.Filled.AddPhotoAlternate

    fun vector(): ImageVector = Icons.Filled.AddPhotoAlternate
}
