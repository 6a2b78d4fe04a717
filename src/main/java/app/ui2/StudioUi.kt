package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Colours and the status pill of the studio's list cards (colours as packed longs for the flattened Text calls). */
object StudioUi {
    val subtleTextColor: Long = Color(0xFF9EB2C4).value.toLong()
    val accentColor: Long = defaultAccent.value.toLong()
    val warningColor: Long = Color(0xFFFF9B91).value.toLong()

    /** A small rounded label: green when active, grey otherwise. Called with an explicit composer. */
    fun statusPill(changed: Int, text: String, composer: Composer, active: Boolean) {
        s0.callComposable(composer) {
            val color = if (active) STATUS_AVAILABLE else Color(0xFF9EB2C4)
            Text(
                text,
                modifier = Modifier.background(color.copy(alpha = 0.16f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
                color = color,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
