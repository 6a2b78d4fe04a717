package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import s0.callComposable

/** Fields of a recurring service's stop-time card. */
object StopTimeEditor {
    /** The day offset of a time (0 the service day, 1 the next, ...); text that is no number gives 0. */
    @Composable
    fun DayOffsetField(label: String, value: Int, enabled: Boolean, modifier: Modifier, onChange: (Int) -> Unit) {
        OutlinedTextField(
            value = value.toString(),
            onValueChange = { text -> onChange(text.filter { it.isDigit() }.let { d -> if (d.length > 1) d.replaceFirst(value.toString(), "") else d }.take(1).toIntOrNull() ?: 0) },
            modifier = modifier,
            enabled = enabled,
            label = { Text(label) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }

    @JvmStatic
    fun dayOffsetField(value: Int, enabled: Boolean, modifier: Modifier, onChange: (Any?) -> Any?, composer: Composer, changed: Int) =
        callComposable(composer) { DayOffsetField("Den", value, enabled, modifier) { onChange(it) } }
}
