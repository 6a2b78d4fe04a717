/*
 * Holds a gallery photo's URI with a nullable fallback taken-at string and a nullable file.
 */
package app.ui2

import android.net.Uri
import java.io.File

data class PendingGalleryPhoto(
    val uri: Uri,
    val fallbackTakenAt: String?,
    val ownedFile: File?,
)
