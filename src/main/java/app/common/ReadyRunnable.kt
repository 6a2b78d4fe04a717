package app.common

import app.ui2.RichTextEditorBridge

/** Posted to the main thread when the editor page has loaded: the bridge's editor counts as ready. */
class ReadyRunnable(
    private val kind: Int,
    private val bridge: RichTextEditorBridge,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (bridge.editorReady as androidx.compose.runtime.MutableState<Boolean>).value = true
    }
}
