package app.ui2

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.layout.LayoutValue
import cz.valrator.kontrola.data.TicketLayoutEditorDto

/**
 * The ticket layout's preview (PreviewMapper.renderPreview, DetailActionLambda's layout variant),
 * written from that call as it stood nowhere: the template's name and preview notice, the rendered
 * preview picture ([preview], when there is one), the editor's [notice], the date check (its
 * change goes to [onDateConfirmed]) and, when the edited layout differs from the saved one, a
 * button that hands the saved layout to [onLayoutChange]; both only while [editable]. Guesses: the
 * meaning of each argument, the labels.
 */
@Composable
internal fun TicketLayoutPreview(
    document: TicketLayoutEditorDto, layout: LayoutValue, savedLayout: LayoutValue, dateConfirmed: Boolean,
    onDateConfirmed: (Any?) -> Any?, notice: String?, preview: ByteArray?, editable: Boolean, onLayoutChange: (Any?) -> Any?,
) {
    val picture = remember(preview) { preview?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(document.name, style = MaterialTheme.typography.titleMedium)
        if (document.previewNotice.isNotBlank()) Text(document.previewNotice)
        if (picture != null) Image(picture.asImageBitmap(), contentDescription = "Náhled jízdenky", modifier = Modifier.fillMaxWidth())
        if (!notice.isNullOrBlank()) Text(notice)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = dateConfirmed, onCheckedChange = { onDateConfirmed(it) }, enabled = editable)
            Text("Datum na jízdence ověřeno")
        }
        if (layout.json != savedLayout.json) {
            TextButton(onClick = { onLayoutChange(savedLayout.json) }, enabled = editable) { Text("Vrátit uložené rozvržení") }
        }
    }
}
