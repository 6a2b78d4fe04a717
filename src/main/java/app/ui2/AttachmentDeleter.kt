/*
 * Downloads an attachment via the repository's authenticated request, builds an artifact with the
 * given name and MIME type, then shares it; failures propagate to the caller.
 */
package app.ui2

import android.content.Context
import app.moderation.internal.FileShareUtils
import cz.valrator.kontrola.M131Application

private suspend fun shareAttachment(
    context: Context,
    app: M131Application,
    downloadUrl: String,
    fileName: String,
    mimeType: String
) {
    val response = app.repository.authenticatedArtifact(downloadUrl)
    val artifact = FileShareUtils.fetchArtifact(context, response, fileName, mimeType)
    FileShareUtils.shareArtifact(context, artifact, "Sdílet přílohu")
}
