package app.ui2

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.MutableState

/**
 * Factory of the preview panel's live view: a text view in [textColor] showing the HTML of
 * [messageState]; the view is kept in [viewState].
 */
class PreviewViewCallbacks(
    private val textColor: Int,
    private val messageState: MutableState<Any?>,
    private val viewState: MutableState<Any?>,
    private val kind: Int,
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView = TextView(context).apply {
        setTextColor(textColor)
        text = Html.fromHtml(messageState.value as String, Html.FROM_HTML_MODE_COMPACT)
        viewState.value = this
    }
}
