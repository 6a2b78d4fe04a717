/*
 * Stateless controls for the ticket template editor. Each composable draws the value its caller
 * passes and hands every edit back through a callback, so the caller owns the state and must pass
 * the new value back in for the control to move. Every control takes an enabled flag that greys it
 * out and blocks input. The sliders convert the caller's Double values to the Float that Slider
 * works with and convert them back in their callbacks.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Controls of the ticket template editor: element toggles, confirmations and placement sliders. */
object TemplateEditor {
    val swatchBorderColor: Color = Color(0xFF9CA3AF)

    @Composable
    fun elementToggle(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the label all width left after the switch, which pushes the switch
            // to the row's right edge.
            Text(text = label, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        }
    }

    @Composable
    fun confirmationCheckbox(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Unlike elementToggle, the box comes first and the label keeps only its natural width
            // after it.
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
            Text(text = label)
        }
    }

    /** Sliders for the x and y position (0..1) and the scale (within range) of one element. */
    @Composable
    fun placementSliders(
        title: String,
        x: Double,
        y: Double,
        scale: Double,
        range: ClosedFloatingPointRange<Float>,
        enabled: Boolean,
        onChange: (Double, Double, Double) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Text(text = "X")
            // Each slider's callback passes all three values with only the moved one replaced, so
            // the caller writes a whole placement at once; e.g. dragging X to 0.4 with y 0.2 and
            // scale 1.0 calls onChange(0.4, 0.2, 1.0).
            Slider(value = x.toFloat(), onValueChange = { onChange(it.toDouble(), y, scale) }, valueRange = 0f..1f, enabled = enabled)
            Text(text = "Y")
            Slider(value = y.toFloat(), onValueChange = { onChange(x, it.toDouble(), scale) }, valueRange = 0f..1f, enabled = enabled)
            Text(text = "Velikost")
            // Unlike X and Y, which are fixed to 0..1, the scale's bounds come from the caller's
            // range.
            Slider(value = scale.toFloat(), onValueChange = { onChange(x, y, it.toDouble()) }, valueRange = range, enabled = enabled)
        }
    }

    @Composable
    fun sizeSlider(title: String, value: Double, range: ClosedFloatingPointRange<Float>, enabled: Boolean, onChange: (Double) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Slider(value = value.toFloat(), onValueChange = { onChange(it.toDouble()) }, valueRange = range, enabled = enabled)
        }
    }
}
