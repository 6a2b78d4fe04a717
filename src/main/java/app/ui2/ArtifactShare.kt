package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import cz.valrator.kontrola.data.StudioPrintArtifact

/** Opens the share sheet for the file behind this content URI, readable by the receiving app. */
fun Uri.shareArtifact(context: Context, mimeType: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, this@shareArtifact)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(
        Intent.createChooser(intent, "Sdílet soubor").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}

/** Saves an exported print document into the cache and shares it; see [ArtifactShareJob]. */
internal suspend fun shareArtifact(context: Context, artifact: StudioPrintArtifact) = ArtifactShareJob(context, artifact)
