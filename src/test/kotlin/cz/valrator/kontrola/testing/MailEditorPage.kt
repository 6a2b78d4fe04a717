package cz.valrator.kontrola.testing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import app.ui2.JsBridge
import com.google.gson.JsonPrimitive
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The part of the mail form's editor page (mail-editor/native-editor.js), which Robolectric's WebView cannot play
 * since it runs no JavaScript: through the page's NativeMail bridge the page reports itself ready and [html] as
 * typed. Returns the form's WebView.
 */
fun ComposeTestRule.typeInMailEditor(html: String?): WebView {
    var view: WebView? = null
    waitUntil(20_000) { view = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::webViewIn); view != null }
    val bridge = shadowOf(view).getJavascriptInterface("NativeMail") as JsBridge
    bridge.ready()
    if (html != null) bridge.changed(html)
    waitForIdle()
    return view!!
}

/** The page's answer to the app's request for its HTML (JSON.stringify's text, which the WebView encodes again). */
fun ComposeTestRule.answerMailEditor(view: WebView, html: String) {
    val shadow = shadowOf(view)
    waitUntil(20_000) { shadow.lastEvaluatedJavascript == "JSON.stringify(window.MailEditor.value())" && shadow.lastEvaluatedJavascriptCallback !in answered }
    answered += shadow.lastEvaluatedJavascriptCallback
    shadow.lastEvaluatedJavascriptCallback.onReceiveValue(JsonPrimitive(JsonPrimitive(html).toString()).toString())
    waitForIdle()
}

/** The requests answered already (the WebView keeps only the last one). */
private val answered: MutableSet<Any> = java.util.Collections.newSetFromMap(java.util.WeakHashMap())

private fun webViewIn(view: View): WebView? = view as? WebView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }
