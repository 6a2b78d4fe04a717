/*
 * Deletes a public gallery photo or video through the repository, choosing the call by owner kind,
 * then runs the completion callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import app.moderation.internal.errorMessage as prvniPouzitelneVyuziti

internal suspend fun deleteGalleryMedia(
    target: PublicGalleryOwnerTarget,
    application: M131Application,
    onComplete: () -> Unit,
    errorMessage: MutableState<String?>,
    loading: MutableState<Boolean>,
) = try {
    when (target.kind) {
        OwnerKind.PHOTO -> application.repository.deletePublicGalleryPhoto(target.id)
        OwnerKind.VIDEO -> application.repository.deletePublicGalleryVideo(target.id)
    }
    // Skipped when deletion throws; the error message is set instead, and the loading flag is
    // cleared in both cases.
    onComplete()
} catch (error: Exception) {
    errorMessage.value = prvniPouzitelneVyuziti(error, "Médium se nepodařilo přesunout do koše.")
} finally {
    loading.value = false
}
