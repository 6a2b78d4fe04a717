/*
 * Passes an SEO media upload to the repository, sending the title as the scope and the caption as
 * the target key.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.M131Application

internal suspend fun uploadSeoMedia(
    application: M131Application,
    context: Context,
    mediaUri: Uri,
    title: String,
    caption: String
) {
    application.repository.uploadSystemSeoMedia(
        context = context,
        uri = mediaUri,
        scope = title,
        targetKey = caption
    )
}
