package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Being a (String, String) -> Unit itself, one instance can be handed wherever a two-string
 * callback is expected; it writes into the four states it holds.
 */
class CreationPresetHandler(
    private val selectedRouteId: MutableState<String>,
    private val selectedRideMode: MutableState<String>,
    private val selectedBundleKey: MutableState<String?>,
    private val selectedBundleTitle: MutableState<String?>
) : (String, String) -> Unit {
    override fun invoke(key: String, title: String) {
        openCreationPreset(
            selectedRouteId,
            selectedRideMode,
            selectedBundleKey,
            selectedBundleTitle,
            key,
            title
        )
    }
}

/**
 * Opens a creation preset: the chosen bundle's key and title become the selection, and the route
 * and ride mode picked for the previous bundle are cleared. Guess: the cleared states start over empty.
 */
internal fun openCreationPreset(
    selectedRouteId: MutableState<String>,
    selectedRideMode: MutableState<String>,
    selectedBundleKey: MutableState<String?>,
    selectedBundleTitle: MutableState<String?>,
    key: String,
    title: String
) {
    selectedBundleKey.value = key
    selectedBundleTitle.value = title
    selectedRouteId.value = ""
    selectedRideMode.value = ""
}
