/*
 * Loads the public gallery through the application repository into Compose state, using the three
 * query holders as arguments. The result goes to either the mine or the public result holder, and
 * a loading flag and an error message are kept in step with the request.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicGalleryDto
import kotlin.coroutines.cancellation.CancellationException

class PublicGalleryLoader(private val mineOnly: Boolean, private val application: M131Application, private val loading: MutableState<Boolean?>, private val errorMessage: MutableState<String?>, private val mode: MutableState<RequestVisibility?>, private val query1: MutableState<String?>, private val query2: MutableState<String?>, private val query3: MutableState<String?>, private val mineResult: MutableState<PublicGalleryDto?>, private val publicResult: MutableState<PublicGalleryDto?>) {
    suspend fun load() {
        loading.value = true
        errorMessage.value = null
        try {
            // Only MINE mode with mineOnly false fills mineResult with the flag true. MINE with
            // mineOnly true, or any other mode, sends false and fills publicResult.
            if (mode.value == RequestVisibility.MINE && !mineOnly) {
                mineResult.value = application.repository.publicGallery(true, query1.value.orEmpty(), query2.value.orEmpty(), query3.value.orEmpty())
            } else {
                publicResult.value = application.repository.publicGallery(false, query1.value.orEmpty(), query2.value.orEmpty(), query3.value.orEmpty())
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            errorMessage.value = BookingScreenUtils.extractErrorMessage(exception, "Galerii se nepodařilo načíst. Zkontrolujte připojení.", null)
        } finally {
            loading.value = false
        }
    }
}
