package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * The effect MainScreenContent2 starts under this name: the lifecycleResumeCoroutine, which
 * while signed in loads the account's e-mail (ProfileEmailLoader) each time the screen resumes.
 */
class PublicEmailRefresh(
    private val isAuthenticated: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val application: M131Application,
    private val publicEmailState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        lifecycleResumeCoroutine(isAuthenticated, lifecycleOwner, application, publicEmailState)
}
