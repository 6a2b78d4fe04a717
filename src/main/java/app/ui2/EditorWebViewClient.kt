/*
 * Runs the embedded mail editor inside a WebView. Requests under the fixed editor URL prefix are
 * answered from the app's mail-editor asset folder, every navigation attempt is blocked, and each
 * finished page load starts the editor with the given configuration string.
 */
package app.ui2

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

// Serves only the listed editor files from the app's assets; everything else is refused.
internal class EditorWebViewClient(
  private val context: Context,
  private val editorConfig: String,
) : WebViewClient() {
  override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
    val url = request.url.toString()
    // The name must match one of the five entries exactly, so a query such as index.html?x=1 or a
    // nested path gets the empty 403 response below.
    val assetName = url.substringAfter("https://mail-editor.example/mail-editor/")
      .takeIf {
        url.startsWith("https://mail-editor.example/mail-editor/") &&
          it in setOf(
            "index.html",
            "jodit.min.js",
            "jodit.min.css",
            "email_editor_config.js",
            "native-editor.js",
          )
      }
      ?: return WebResourceResponse(
        "text/plain",
        "UTF-8",
        HttpURLConnection.HTTP_FORBIDDEN,
        "Forbidden",
        emptyMap(),
        ByteArrayInputStream(ByteArray(0)),
      )
    // The extension sets the type: jodit.min.css gives text/css, any .js name gives
    // application/javascript, and index.html falls through to text/html.
    val mimeType = when {
      assetName.endsWith(".css") -> "text/css"
      assetName.endsWith(".js") -> "application/javascript"
      else -> "text/html"
    }
    return WebResourceResponse(mimeType, "UTF-8", context.assets.open("mail-editor/$assetName"))
  }

  /**
   * Returning true cancels every navigation the page attempts, so the WebView stays on the editor
   * page.
   */
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = true

  override fun onPageFinished(view: WebView, url: String) {
    // JSONObject.quote turns editorConfig into an escaped JavaScript string literal, so start
    // receives it as text. This runs after every finished load, reloads included.
    view.evaluateJavascript("window.MailEditor.start(${JSONObject.quote(editorConfig)});", null)
  }
}
