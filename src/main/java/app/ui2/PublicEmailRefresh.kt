package app.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the e-mail shown for a signed-in public customer current: each time the screen resumes,
 * the public profile is fetched (which stores the e-mail in the session) and the stored e-mail is
 * shown. Anyone else gets no e-mail.
 */
class PublicEmailRefresh(
    private val isAuthenticated: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val application: M131Application,
    private val publicEmailState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isAuthenticated || !application.session.isPublicCustomer) {
            publicEmailState.value = null
            return
        }
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // A failed fetch keeps the e-mail stored from the last login or profile load.
            runCatching { application.repository.publicProfile() }
            publicEmailState.value = application.session.publicEmail
        }
    }
}
