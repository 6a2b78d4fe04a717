package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * One status line of the boarding check: the text in bold, green when [ok] and red otherwise.
 * Called with an explicit composer and its changed flags.
 */
fun BoardingValidator.statusLine(changed: Int, text: String?, composer: Composer, ok: Boolean) {
    s0.callComposable(composer) {
        Text(text.orEmpty(), color = if (ok) STATUS_AVAILABLE else Color(0xFFFF9B91), fontWeight = FontWeight.Bold)
    }
}
