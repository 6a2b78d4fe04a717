/*
 * Converts the EditText's content to HTML after each edit and publishes it to a Compose state.
 * Only afterTextChanged does any work.
 */
package app.ui2

import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.runtime.MutableState

class HtmlTextWatcher(
    private val editor: EditText,
    private val htmlState: MutableState<Any?>
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Conversion runs only while the editor has a tag. The tag is then replaced by the new
        // HTML string, so it stays set for later edits.
        if (editable != null && editor.tag != null) {
            val html = Html.toHtml(editable, Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            htmlState.value = html
            editor.tag = htmlState.value as String?
        }
    }
}
