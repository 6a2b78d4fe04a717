package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A notice line of the creation screens; an error is shown in the theme's error colour. */
@Composable
fun MessageText(text: String, isError: Boolean = false) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** The same line called with an explicit composer; bit 1 of [default] leaves isError at false. */
@JvmName("messageTextWithComposer")
fun MessageText(text: String, isError: Boolean, composer: Composer, changed: Int, default: Int) {
    val error = if (default and 2 != 0) false else isError
    s0.callComposable(composer) { MessageText(text, error) }
}

/** The issues of a creation review as error lines, then its warnings as plain notice lines. */
@Composable
fun showIssueList(issues: List<cz.valrator.kontrola.data.CreationRegularIssueDto>, warnings: List<cz.valrator.kontrola.data.CreationRegularIssueDto>) {
    issues.forEach { MessageText(it.message, true) }
    warnings.forEach { MessageText(it.message, false) }
}
