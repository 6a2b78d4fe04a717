package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Colours of the ticket template preview: the QR frame, the ticket type text and the backup code. */
val TicketPreviewInk: Color = Color(0xFF1B1B1B)
val TicketPreviewMuted: Color = Color(0xFF8A8F98)
val TicketPreviewPendingAccent: Color = Color(0xFFDCA842)

/**
 * The outline of one template block; position and size are fractions (0..1) of the preview's width
 * and height, as the template stores them.
 */
fun DrawScope.drawTemplateFrame(x: Double, y: Double, width: Double, height: Double, color: Color) {
    drawRect(
        color = color,
        topLeft = Offset((x * size.width).toFloat(), (y * size.height).toFloat()),
        size = Size((width * size.width).toFloat(), (height * size.height).toFloat()),
        style = Stroke(width = 2.dp.toPx()),
    )
}
