/*
 * Saves a moderator's assignment of a photo or video to a gallery item, choosing the repository
 * call by moderation.kind. Success calls onSaved. Any Exception, including one for an unknown
 * kind, becomes an error message, and loading is cleared either way.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import androidx.compose.runtime.MutableState

internal class SaveGalleryModerationAction(
    private val moderation: GalleryModerationConsistTarget,
    private val application: M131Application,
    private val galleryItem: PublicGalleryConsistDto?,
    private val onSaved: () -> Unit,
    private val approvedState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun save() {
        try {
            val mediumType = moderation.kind
            val id: String = moderation.id
            if (mediumType == "photo") {
                val repository = application.repository
                // A null galleryItem sends a null consist id.
                val consistId: String? = galleryItem?.id
                val approved: Boolean = approvedState.value
                repository.assignModeratedGalleryPhoto(id, consistId, approved)
            } else {
                if (mediumType != "video") {
                    // Thrown inside the try, so an unknown kind ends up in errorState instead of
                    // escaping.
                    throw IllegalStateException("Neznámý typ média")
                }
                val repository = application.repository
                val consistId: String? = galleryItem?.id
                val approved: Boolean = approvedState.value
                repository.assignModeratedGalleryVideo(id, consistId, approved)
            }
            // Reached only after the repository call returns without throwing.
            onSaved()
        } catch (exception: Exception) {
            errorState.value = BookingScreenUtils.extractErrorMessage(
                exception,
                "Přiřazení se nepodařilo uložit.",
                null
            )
        } finally {
            // finally clears loading after success, failure or any other exit.
            loadingState.value = false
        }
    }

}
