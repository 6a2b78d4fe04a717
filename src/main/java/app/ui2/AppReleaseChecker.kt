/*
 * Holds the latest release configuration and whether to show an update prompt in a state flow.
 * checkAppRelease fetches the configuration from the injected suspend source and replaces the
 * state. clearUpdateRequired later hides the prompt unless the update is mandatory.
 */
package app.ui2

import cz.valrator.kontrola.data.AppReleaseConfigDto
import cz.valrator.kontrola.data.isVersionOlder
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppReleaseChecker(
    private val releaseConfigSource: suspend () -> AppReleaseConfigDto,
) {
    private val releaseConfigState = MutableStateFlow(AppReleaseState(null, false))

    @Suppress("unused")
    val releaseConfigFlow: StateFlow<AppReleaseState> = releaseConfigState.asStateFlow()

    fun clearUpdateRequired() {
        val releaseConfig = releaseConfigState.value.release
        // A mandatory update keeps its prompt. With no configuration loaded yet, the state is
        // rewritten with a null release and no prompt.
        if (releaseConfig?.updateRequired == true) return
        releaseConfigState.value = AppReleaseState(releaseConfig, showPrompt = false)
    }

    suspend fun checkAppRelease() {
        runCatching {
            val config = releaseConfigSource()
            coroutineContext.ensureActive()
            // Elvis binds tighter than ||, so the version comparison runs only when updateRequired
            // is false and updateAvailable is null.
            val updateRequired = config.updateRequired ||
                config.updateAvailable ?: isVersionOlder("2.61.66", config.releasedVersion)
            releaseConfigState.value = AppReleaseState(config, showPrompt = updateRequired)
        }.onFailure { error -> if (error is CancellationException || error !is Exception) throw error }
    }
}
