/*
 * Chooses one label for a button or card from an integer variant. Action supplies the text, and
 * repeatRequest changes the wording or color or shows a spinner instead.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ButtonLabelContent(
    private val variant: Int,
    private val action: String,
    private val repeatRequest: Boolean
) {
    // variant selects which button or card label is drawn; scope is the enclosing Button/OutlinedButton row or Card column
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            // Variant 0 checks repeatRequest first, then the action values review_payments and
            // offer; any other action falls back to the generic send label.
            0 -> Text(if (repeatRequest) "Zopakovat stejný požadavek" else if (action == "review_payments") "Platby zkontrolovány – pokračovat" else if (action == "offer") "Vytvořit nabídku" else "Odeslat")
            // Variants 1 and 5 differ only in padding, 14 versus 12 dp, and repeatRequest switches
            // the text from the primary to the error color.
            1 -> Text(action, Modifier.padding(14.dp), color = if (repeatRequest) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
            2 -> Text(if (repeatRequest) "✓ $action · vyplněno" else action)
            3 -> Text(if (repeatRequest) action else "$action · vypnuto")
            // Variant 4 and the else branch replace the label with an 18 dp spinner while
            // repeatRequest is true.
            4 -> if (repeatRequest) CircularProgressIndicator(Modifier.size(18.dp)) else Text(action)
            5 -> Text(action, Modifier.padding(12.dp), color = if (repeatRequest) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
            else -> if (repeatRequest) CircularProgressIndicator(Modifier.size(18.dp)) else {
                Icon(AppIcon.vector(), null)
                Spacer(Modifier.width(6.dp))
                Text(action)
            }
        }
    }
}
