/*
 * Turns a six-argument callback into a background save of one gallery photo. It casts the
 * arguments, then launches galleryPhotoScreenCoroutine with them plus the stored app, photo,
 * onSaved and isSaving.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryPhotoDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalleryPhotoSubmitter(
    val scope: CoroutineScope,
    val app: M131Application,
    val photoDto: GalleryPhotoDto,
    val onSaved: (Any?) -> Any?,
    val isSaving: MutableState<Boolean>
) : Callback5 {
    override fun invoke(other1: Any?, other2: Any?, other3: Any?, other4: Any?, other5: Any?, other6: Any?): Any {
        // Only the source may be null; a null in any other position fails its cast.
        val source = other1 as String?
        val caption = other2 as String
        val authorName = other3 as String
        val consistId = other4 as String
        val flag = other5 as Boolean
        @Suppress("UNCHECKED_CAST")
        val onFinished = other6 as (Any?) -> Any?
        // Saving runs in its own coroutine on the screen scope
        scope.launch {
            galleryPhotoScreenCoroutine(
                app,
                photoDto,
                source,
                caption,
                authorName,
                consistId,
                flag,
                onSaved,
                onFinished,
                isSaving
            )
        }
        // Returns before the save finishes, so results arrive only through onSaved, onFinished and
        // isSaving.
        return Unit
    }
}
