/*
 * Writes the tab and archive filter for a nullable key into shared Compose states, then calls the
 * callback.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class ArchiveModeLoader(
    private val key: String?,
    private val callback: () -> Unit,
    private val contentState: MutableState<MainTab?>,
    private val archiveMode: MutableState<ArchiveFilter?>,
) {
    suspend fun load() {
        // With a null key nothing is written and the callback is skipped.
        val key = key ?: return
        contentState.value = BoardingValidator.tabFor(key)
        archiveMode.value = if (key == "archive") ArchiveFilter.ARCHIVE else null
        callback()
    }
}
