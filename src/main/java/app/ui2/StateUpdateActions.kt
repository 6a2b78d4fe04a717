package app.ui2

import android.text.Html
import android.widget.TextView
import androidx.compose.runtime.MutableState

/** Update of the preview panel's live view: shows the current HTML of [messageState] and keeps the view in [viewState]. */
class StateUpdateActions(
    private val viewState: MutableState<Any?>,
    private val messageState: MutableState<Any?>,
    private val kind: Int,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.text = Html.fromHtml(messageState.value as String, Html.FROM_HTML_MODE_COMPACT)
        viewState.value = view
    }
}
