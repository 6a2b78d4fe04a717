package app.common

import androidx.compose.runtime.MutableState

/** Posted to the main thread: writes the editor's latest HTML into the state. */
class HtmlChangedRunnable(
    private val kind: Int,
    private val html: String,
    private val htmlState: MutableState<String>,
) : Runnable {
    override fun run() {
        htmlState.value = html
    }
}
