/*
 * Pairs a gallery photo Uri with a nullable ownedFile and fallbackTakenAt string.
 */
package app.ui2

import android.net.Uri
import java.io.File

data class SelectedGalleryPhoto(
    val uri: Uri,
    val ownedFile: File?,
    val fallbackTakenAt: String?,
)
