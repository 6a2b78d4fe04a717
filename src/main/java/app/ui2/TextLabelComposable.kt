/*
 * Three text composables: a full-width padded status line coloured by an error flag, a heading
 * picked by a flag above one truncated line, and a report-action label with a fallback text.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun StatusMessageText(isError: Boolean, text: String) {
    // Errors use the theme's on-error-container colour; other messages use the fixed
    // MessageTextColor.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp),
        color = if (isError) MaterialTheme.colorScheme.onErrorContainer else MessageTextColor,
    )
}

@Composable
fun TextLabelComposable(periodic: Boolean, text: String) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // True gives the singular heading, false the plural one.
        Text(
            text = if (periodic) "Pravidelný spoj" else "Pravidelné spoje",
        )
        // The text is cut to one line, ending in an ellipsis when it overflows.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun ReportActionLabel(isMessage: Boolean, label: String?) {
    // Without an explicit label, the text depends on what is being reported
    Text(
        text = label ?: if (isMessage) "Nahlásit zprávu" else "Nahlásit obsah",
    )
}

/** The colour of a status message that is no error: the app's text colour. */
internal val MessageTextColor = androidx.compose.ui.graphics.Color(0xFF18242B)
