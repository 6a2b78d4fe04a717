package app.moderation.internal

import android.content.Context
import app.artifact.Artifact
import app.http.HttpClient
import java.io.File

/**
 * Saves a downloaded body into the share folder of the cache under a safe name built from
 * [fallbackName]; the body's own content type wins over [fallbackMimeType].
 */
internal fun loadArtifact(fallbackMimeType: String, body: HttpClient, context: Context, fallbackName: String): Artifact {
    val mimeType = body.contentType()?.toString() ?: fallbackMimeType
    val directory = File(context.cacheDir, "customer-downloads").apply { mkdirs() }
    val file = File(directory, buildSafeFileName(fallbackName, mimeType))
    body.use { source ->
        source.byteStream().use { input -> file.outputStream().use { output -> input.copyTo(output) } }
    }
    return Artifact(file, mimeType)
}

/** The file-sharing helpers under the name their callers use. */
object FileShareUtils {
    suspend fun fetchArtifact(
        context: Context,
        response: HttpClient,
        fallbackName: String,
        fallbackMimeType: String,
    ): Artifact = app.moderation.internal.fetchArtifact(context, response, fallbackName, fallbackMimeType)

    fun shareArtifact(context: Context, artifact: Artifact, title: String?) {
        app.moderation.internal.shareArtifact(context, artifact, title)
    }
}
