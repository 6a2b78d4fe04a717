package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

/**
 * Reloads the rides with operational notices from the server (RefreshInfoJob): the loading and
 * refreshing flags are on while it runs and cleared on every exit; after a successful load
 * [successMessage] is shown. A failure is left to the caller.
 */
suspend fun refreshRideNotices(
    application: M131Application,
    loading: MutableState<Boolean?>,
    refreshing: MutableState<Boolean?>,
    message: MutableState<String?>,
    successMessage: String,
) {
    loading.value = true
    refreshing.value = true
    try {
        application.repository.refreshRideNoticeRides()
        message.value = successMessage
    } finally {
        refreshing.value = false
        loading.value = false
    }
}
