/*
 * Writes the current release's branding to the branding store's preferences as JSON under
 * `"branding_json"`, then publishes it to `brandingState`. A null release or null branding leaves
 * everything unchanged.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AppBrandingDto

internal fun brandingSaver(
    configState: MutableState<AppReleaseState>,
    application: M131Application,
    brandingState: MutableState<AppBrandingDto?>,
) {
    val release = configState.value.release
    if (release != null) {
        val branding = release.branding
        if (branding != null) {
            val store = application.appBrandingStore
            val editor = store.preferences.edit()
            val json = store.gson.toJson(branding)
            editor.putString("branding_json", json).apply()
            brandingState.value = branding
        }
    }
}
