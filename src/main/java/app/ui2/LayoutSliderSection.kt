/*
 * Draws a padded column with a title and three slider rows for a layout's horizontal, vertical and
 * size values, as a function object taking a Composer and an int. Each row sends its new value to
 * onChange together with the other two values, so the callback always receives a full (width,
 * height, depth) triple.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

class LayoutSliderSection(
    private val title: String,
    private val widthValue: Double,
    private val enabled: Boolean,
    private val onChange: (Double, Double, Double) -> Unit,
    private val heightValue: Double,
    private val depthValue: Double,
    private val range: ClosedFloatingPointRange<Float>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) = composeIn(p1) {
        Column(Modifier.padding(12.dp)) {
            Text(title, color = TicketScreens.labelTextColor, fontWeight = FontWeight.SemiBold)
            // The position sliders always span 0..1; only the size slider uses the supplied range.
            TicketScreens.usageRow("Vodorovně", widthValue, 0f..1f, enabled, { onChange(it, heightValue, depthValue) }, p1, 6)
            TicketScreens.usageRow("Svisle", heightValue, 0f..1f, enabled, { onChange(widthValue, it, depthValue) }, p1, 6)
            TicketScreens.usageRow("Velikost / šířka", depthValue, range, enabled, { onChange(widthValue, heightValue, it) }, p1, 6)
        }
    }
}
