/*
 * Describes a chosen gallery video by its URI, name, byte size and MIME type.
 */
package app.ui2

import android.net.Uri

data class SelectedGalleryVideo(
    val uri: Uri,
    val name: String,
    val sizeBytes: Long,
    val mimeType: String
)
