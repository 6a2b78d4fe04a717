package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Small building blocks of the recurring service editor: colours, the status chip, the notice
 * box, the titled section card and a list label. The composables take the composer the
 * decompiled callers hand in, with the changed flags first or last as those callers pass them.
 */
object DayOffsetPicker {
    val accentColor: Color = Color(0xFFDCA842)

    /** Packed colour values (Color.value) for the callers that pass colours as longs. */
    @JvmField val mutedColor: Long = Color(0xFF9EB2C4).value.toLong()
    @JvmField val conflictColor: Long = Color(0xFFD76A5A).value.toLong()

    private val activeColor = Color(0xFF5FAF8A)
    private val inactiveColor = Color(0xFF9EB2C4)
    private val errorColor = Color(0xFFD76A5A)

    /** A rounded chip with [text]; green while [active], grey otherwise. */
    @JvmStatic
    fun statusChip(changed: Int, text: String, composer: Composer, active: Boolean) = show(composer) {
        Surface(
            shape = RoundedCornerShape(50),
            color = (if (active) activeColor else inactiveColor).copy(alpha = 0.2f),
        ) {
            Text(
                text,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                color = if (active) activeColor else inactiveColor,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /** A full-width box with [text]; drawn in the error colour when [isError], else as a plain notice. */
    @JvmStatic
    fun noticeBox(changed: Int, text: String, composer: Composer, isError: Boolean) = show(composer) {
        val tint = if (isError) errorColor else accentColor
        Text(
            text,
            modifier = Modifier
                .fillMaxWidth()
                .background(tint.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
                .padding(10.dp),
            color = if (isError) errorColor else Color.Unspecified,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    /** A card headed by [title] with [content] (a composable lambda of the column scope, or the code's D0.i, as RecurringServiceLambda hands it) below it. */
    @JvmStatic
    fun sectionCard(title: String, content: Any?, composer: Composer, changed: Int) = show(composer) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                @Suppress("UNCHECKED_CAST")
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 0)
            }
        }
    }

    /** A list label; [emphasized] labels are bold, the others muted. */
    @JvmStatic
    fun item(changed: Int, label: String, composer: Composer, emphasized: Boolean) = show(composer) {
        Text(
            label,
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = if (emphasized) FontWeight.SemiBold else null,
            color = if (emphasized) Color.Unspecified else inactiveColor,
        )
    }

    /** Runs a real composable with the caller's composer (a composable lambda is a (Composer, Int) function at run time). */
    @Suppress("UNCHECKED_CAST")
    private fun show(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
