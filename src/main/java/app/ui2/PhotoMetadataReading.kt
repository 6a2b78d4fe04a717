package app.ui2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The capture time and the EXIF summary of the photo at [uri] (GalleryPhotoUpload,
 * GalleryPhotoUploader), read by [PhotoMetadataReader]; an unreadable photo gives empty metadata.
 * Callers run it on the IO dispatcher.
 */
suspend fun readPhotoMetadata(context: Context, uri: Uri): PhotoMetadata = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    val reader = PhotoMetadataReader(context, uri, null) as suspend CoroutineScope.() -> PhotoMetadata
    reader(this)
}
