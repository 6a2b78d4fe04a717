/*
 * All three entry points call [render], which hosts an Android TextView inside Compose. The
 * factory creates the view once, and update re-applies the colour and text whenever the captured
 * values change.
 */
package app.ui2

import android.text.Html
import android.widget.TextView
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

/** Shows HTML (terms, conditions, mail bodies) natively as styled text; blank HTML shows [fallback] as plain text. */
object ConditionsHtml {
    @Composable
    operator fun invoke(html: String, fallback: String, modifier: Modifier = Modifier) = render(html, fallback, modifier)

    @JvmStatic
    @Composable
    fun Content(html: String, fallback: String, modifier: Modifier = Modifier) = render(html, fallback, modifier)

    @JvmStatic
    @Composable
    fun render(html: String, fallback: String, modifier: Modifier = Modifier) {
        // The colour is read during composition, because update is not composable and cannot read
        // LocalContentColor itself.
        val textColor = LocalContentColor.current.toArgb()
        // Html.FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        AndroidView(
            factory = { context -> TextView(context) },
            update = { view ->
                view.setTextColor(textColor)
                view.text = if (html.isBlank()) fallback else Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            },
            modifier = modifier,
        )
    }
}
