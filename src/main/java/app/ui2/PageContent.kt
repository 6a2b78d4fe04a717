/*
 * Wraps page content in a vertically scrolling Column whose height cap and spacing depend on the
 * layout mode. The content lambda runs in ColumnScope, so callers can use column modifiers.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope

@Composable
internal fun PageContent(
    flexibleLayout: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The fixed layout allows up to 610.dp with 10.dp gaps and does not force full width.
    if (!flexibleLayout) {
        Column(
            modifier = Modifier.heightIn(max = 610.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    } else {
        // The flexible layout fills the width and caps the height lower, at 560.dp, with tighter
        // 8.dp gaps.
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 560.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
