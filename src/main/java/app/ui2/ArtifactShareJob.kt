/*
 * Copies a print artifact's body into a cache file, turns that file into a FileProvider content
 * URI, then shares it on the main dispatcher.
 */
package app.ui2

import android.content.Context
import androidx.core.content.FileProvider
import app.moderation.internal.buildSafeFileName
import cz.valrator.kontrola.data.StudioPrintArtifact
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ArtifactShareJob(
    context: Context,
    artifact: StudioPrintArtifact,
) {
    val cacheDir = File(context.cacheDir, "customer-downloads/print").apply { mkdirs() }
    val file = File(cacheDir, buildSafeFileName(artifact.fileName, artifact.contentType))
    // Both the body and its stream are closed even if the copy throws; an existing file with the
    // same name is overwritten.
    artifact.body.use { body ->
        body.byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
    }
    // FileProvider throws IllegalArgumentException unless this authority and the cache path are
    // declared for the app's provider.
    val uri = FileProvider.getUriForFile(context, "cz.valrator.kontrola.fileprovider", file)
    withContext(Dispatchers.Main) {
        uri.shareArtifact(context, artifact.contentType)
    }
}
