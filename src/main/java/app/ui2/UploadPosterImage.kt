/*
 * Uploads a picked image as a line asset. The bytes are read on the IO dispatcher and sent through
 * the regular-lines repository, and the returned detail is applied to screen state. Ordinary
 * failures clear the uploading flag and show a formatted error.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadPosterImage(
    context: Context,
    uri: Uri,
    app: M131Application,
    entity: OrganizationEntity,
    line: RegularLineDetailDto,
    kind: String,
    detail: MutableState<RegularLineDetailDto?>,
    messageState: MutableState<String?>,
    errorState: MutableState<String?>,
    uploadingState: MutableState<Boolean>,
    watchingState: MutableState<Boolean>
) {
    // runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
    // cancellation working.
    runCatching {
        val bytes = withContext(Dispatchers.IO) {
            context.readImageBytes(uri)
        }
        // The content type falls back to image/jpeg when the resolver reports none. For the file
        // name, a last segment such as "a/b.png" becomes "b.png".
        app.repositories.regularLines.uploadAsset(
            organizationId = entity.id,
            lineId = line.id,
            target = kind,
            bytes = bytes,
            contentType = context.contentResolver.getType(uri) ?: "image/jpeg",
            fileName = uri.lastPathSegment?.substringAfterLast('/') ?: "obrazek.jpg",
            editToken = line.editToken.orEmpty()
        )
    }.onSuccess { updated ->
        updated.applyDetail(
            detail = detail,
            messageState = messageState,
            errorState = errorState,
            loadingState = uploadingState,
            successMessage = if (kind == "poster") "Plakát je uložený." else "Úvodní fotografie je uložená."
        )
    }.onFailure { error ->
        if (error is CancellationException) throw error
        // On success, applyDetail receives uploadingState as its loadingState. On failure, it is
        // cleared here.
        uploadingState.value = false
        errorState.value = error.formatError("Obrázek se nepodařilo uložit.")
    }
    // Runs after success or an ordinary failure, but not after a rethrown cancellation.
    watchingState.value = false
}
