package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A template's background preview (WorkshopTemplateHeaderItem, ListItemLambda2): a box [height]
 * dp high naming the [background] (a picked image's Uri or the stored URL; none: no background),
 * with where the [draft]'s QR, code and text blocks stand on it (x/y as a share of the ticket).
 */
@Composable
fun ticketBackgroundPreview(background: Any?, height: Float, draft: TicketTemplateDraft?) {
    Column(Modifier.fillMaxWidth().height(height.dp).background(Color(0xFFD1DDE4)).padding(8.dp)) {
        Text(background?.let { "Pozadí: $it" } ?: "Bez obrázku pozadí", color = Color(0xFF2B2B2B))
        if (draft != null) {
            Text("QR ${blockAt(draft.qrX, draft.qrY)} · kód ${blockAt(draft.codeX, draft.codeY)} · text ${blockAt(draft.textX, draft.textY)}", color = Color(0xFF5F6B73))
        }
    }
}

private fun blockAt(x: Double, y: Double) = "%.2f/%.2f".format(java.util.Locale.ROOT, x, y)
