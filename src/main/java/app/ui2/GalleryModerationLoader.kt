/*
 * Fetches the gallery moderation queue using the current status and type filters, setting loading
 * around the call and storing either the result or an error message. It runs only while the first
 * tab is selected.
 */
package app.ui2

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModerationDto

suspend fun loadGalleryModeration(
    selectedTab: IntState,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    application: M131Application,
    statusFilter: MutableState<String>,
    typeFilter: MutableState<String>,
    moderation: MutableState<GalleryModerationDto?>,
) {
    // Only the first tab shows the moderation queue.
    if (selectedTab.intValue != 0) {
        return
    }
    loading.value = true
    error.value = null
    runCatching {
        application.repository.galleryModeration(statusFilter.value, typeFilter.value)
    }
        .onSuccess { moderation.value = it }
        .onFailure {
            // Cancellation is rethrown so the coroutine stops instead of showing an error message.
            if (it is CancellationException) throw it
            error.value = describeError(it as Exception, "Média ke schválení se nepodařilo načíst.", null)
        }
    // Reached after success or after a failure that is not a cancellation.
    loading.value = false
}
