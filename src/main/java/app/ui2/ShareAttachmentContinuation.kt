/*
 * Fetches an artifact for a repository-authenticated path and id under the given subject, then
 * opens a share action for it titled "Sdílet přílohu", only after the fetch returns.
 */
package app.ui2

import android.content.Context

import cz.valrator.kontrola.M131Application

import app.moderation.internal.FileShareUtils

suspend fun shareAttachment(
    app: M131Application,
    artifactPath: String,
    context: Context,
    artifactId: String,
    subject: String
) {
    val artifact = FileShareUtils.fetchArtifact(
        context,
        app.repository.authenticatedArtifact(artifactPath),
        artifactId,
        subject,
    )
    FileShareUtils.shareArtifact(
        context,
        artifact,
        "Sdílet přílohu",
    )
}
