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
