package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.X_2
import androidx.lifecycle.p_2
import androidx.lifecycle.w
import cz.valrator.kontrola.M131Application

/**
 * When enabled, ProfileEmailLoader is run through X_2.h with the lifecycle from context and
 * RESUMED; when not enabled, nothing is done.
 */
suspend fun lifecycleResumeCoroutine(
    enabled: Boolean,
    context: w,
    state: M131Application,
    email: MutableState<String?>
): Unit {
    if (enabled) {
        val loader = ProfileEmailLoader(state, email, null)
        val lifecycle = context.f()
        X_2.h(lifecycle, p_2.RESUMED, loader)
    }
}
