/*
 * Fetches an artifact off the main thread, shares its file through a FileProvider chooser, derives
 * an application context that keeps the caller's display and attribution tag, and builds a
 * sanitized file name. fetchArtifact's result can feed shareArtifact. These functions share no
 * state.
 */
package app.moderation.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.artifact.Artifact
import app.http.HttpClient
import app.util.DisplayContexts
import app.util.StringHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern

public suspend
fun fetchArtifact(
    context: Context,
    client: HttpClient,
    endpointUrl: String,
    suggestedName: String
): Artifact {
    // withContext suspends the caller until loadArtifact finishes, keeping blocking work on the IO
    // dispatcher.
    return withContext(Dispatchers.IO) {
        loadArtifact(suggestedName, client, context, endpointUrl)
    }
}

public fun shareArtifact(context: Context, artifact: Artifact, chooserTitle: String?) {
    val authority: String = StringHelpers.concatTwo(context.packageName, ".fileprovider")
    // getUriForFile throws if the file lies outside the paths configured for this authority.
    val uri: Uri = FileProvider.getUriForFile(context, authority, artifact.file)
    val intent: Intent = Intent(Intent.ACTION_SEND).apply {
        type = artifact.mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        // Without this flag the receiving app cannot open the content URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    context.startActivity(Intent.createChooser(intent, chooserTitle))
}

// Returns the application context, carrying over this context's id and tag where they differ.
public fun Context.adjustContext(): Context {
    var appContext: Context = applicationContext

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        val sourceDisplayId: Int = DisplayContexts.idOf(this)
        if (sourceDisplayId != DisplayContexts.idOf(appContext)) {
            appContext = DisplayContexts.withId(appContext, sourceDisplayId)
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val sourceTag: String? = this.attributionTag
        if (sourceTag != appContext.attributionTag) {
            appContext = appContext.createAttributionContext(sourceTag)
        }
    }

    return appContext
}

public fun buildSafeFileName(suggested: String, contentType: String): String {
    // Parameters are dropped, so "Image/PNG; q=1" maps to image/png and gets .png.
    val normalizedMime: String = contentType.substringBefore(';').lowercase(Locale.ROOT)
    val expectedExt: String = when (normalizedMime) {
        "image/jpeg" -> ".jpg"
        "image/png" -> ".png"
        "application/pdf" -> ".pdf"
        "application/zip" -> ".zip"
        "application/json", "application/geo+json" -> ".json"
        else -> ""
    }
    // Only the last path segment before any query is kept, so "a/b c?.x" becomes "b-c".
    val cleaned: String = Pattern.compile("[^A-Za-z0-9._-]")
        .matcher(
            suggested.substringAfterLast('/', suggested).substringBefore('?')
        )
        .replaceAll("-")
    // The 96-character cap applies before the extension is appended.
    var safeBaseName: String = cleaned.trim('.', '-').take(96)
    if (safeBaseName.isBlank()) safeBaseName = "m131-soubor"
    // The case-insensitive check leaves "photo.JPG" unchanged for image/jpeg.
    if (expectedExt.isNotEmpty() && !safeBaseName.endsWith(expectedExt, ignoreCase = true)) {
        safeBaseName = safeBaseName + expectedExt
    }
    return safeBaseName
}
