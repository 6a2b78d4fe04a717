/*
 * Receives callbacks from the rich-text editor's JavaScript. @JavascriptInterface methods are
 * invoked off the main thread, so each one only posts a runnable to the main looper, where Compose
 * state and the bridge are touched.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState
import app.common.HtmlChangedRunnable
import app.common.ReadyRunnable

class JsBridge(private val htmlState: MutableState<String>, private val bridge: RichTextEditorBridge) {
    /**
     * Bound to the main looper so that every posted runnable runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun changed(html: String) {
        mainHandler.post(HtmlChangedRunnable(1, html, htmlState))
    }

    @JavascriptInterface
    fun ready() {
        mainHandler.post(ReadyRunnable(6, bridge))
    }
}
