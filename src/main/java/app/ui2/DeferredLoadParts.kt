package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The two loads DeferredLoadAction starts and that exist nowhere, written from its calls.

/**
 * DeferredLoadAction kind 0's load, run through AdPreviewKt.launchUpdates (which keeps the loading
 * and error states): the signed-in user's account into [state]. Guess: which info is loaded.
 */
internal class InitStub(
    private val application: M131Application,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.value = application.repository.currentUser()
    }
}

/**
 * DeferredLoadAction kind 1's job, launched on its own: the same load ([InitStub]) with [loading]
 * set while it runs and a failure's text in [error].
 */
internal class InfoInitJob(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val application: M131Application,
    private val state: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val error: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loading.value = true
        error.value = null
        try {
            InitStub(application, state, null)()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = extractErrorMessage(e, "Údaje se nepodařilo načíst.")
        } finally {
            loading.value = false
        }
    }
}
