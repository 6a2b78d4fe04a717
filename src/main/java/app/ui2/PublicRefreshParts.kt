package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.NotificationPreferenceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The creation category a public refresh is made for (ScreenRefreshAction's kind 1 only hands its state on). */
class CreationCategory

/**
 * ScreenRefreshAction's kind 1, written from that call: the public account's refresh, the member
 * notifications alone (no organization, so no preference is read); the chosen category is
 * dropped, so its search starts again.
 */
fun dispatchCreationSearchState(
    scope: CoroutineScope,
    application: M131Application,
    contentLoading: MutableState<Boolean>,
    contentError: MutableState<String?>,
    contentData: MutableState<NotificationPreferenceDto?>,
    loadData: MutableState<Boolean?>,
    selection: MutableState<String?>,
    current: MutableState<CreationCategory?>,
    forceJson: Boolean,
) {
    contentLoading.value = true
    contentError.value = null
    current.value = null
    scope.launch(
        block = NotificationPreferenceLoader(
            application, true, null, contentData, loadData, selection, contentError, contentLoading,
        ),
    )
}
