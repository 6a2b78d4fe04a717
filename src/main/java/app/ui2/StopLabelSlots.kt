package app.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The slots of the badged stop label (StopLabelContent mode 1): the label text as the badge
 * (the caller passes kind 27) ...
 */
fun LabelSlotContent(text: String, kind: Int): @Composable BoxScope.() -> Unit = {
    Text(text, style = MaterialTheme.typography.labelSmall)
}

/** ... and the stop's number as the badged content (kind 0). */
fun CountSlotContent(count: Int, kind: Int): @Composable BoxScope.() -> Unit = {
    Text("$count", style = MaterialTheme.typography.titleMedium)
}
