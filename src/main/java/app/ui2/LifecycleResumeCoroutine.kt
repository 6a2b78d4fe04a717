/*
 * When enabled, runs ProfileEmailLoader.load each time the owner's lifecycle reaches RESUMED;
 * otherwise it returns at once.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle.State as p_2
import androidx.lifecycle.LifecycleOwner as w
import cz.valrator.kontrola.M131Application

suspend fun lifecycleResumeCoroutine(
    enabled: Boolean,
    context: w,
    state: M131Application,
    email: MutableState<String?>
): Unit {
    if (enabled) {
        val loader = ProfileEmailLoader(state, email)
        val lifecycle = context.lifecycle
        // repeatOnLifecycle restarts load on every resume and cancels it on pause. It suspends
        // until the owner is destroyed, reusing one loader throughout.
        lifecycle.repeatOnLifecycle(p_2.RESUMED) { with(loader) { load() } }
    }
}
