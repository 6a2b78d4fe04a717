package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** The SMS gateway form's server call (VoiceSaveLambda's onRun: an action with its values, answered in a coroutine). */
typealias InteractionCallbacks = M5.g_2

/** A text field under [label]; a [secret] one (a key or password) is shown masked. */
@Composable
fun LabeledTextField2(label: String, value: String, secret: Boolean = false, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (secret) KeyboardOptions(keyboardType = KeyboardType.Password) else KeyboardOptions.Default,
    )
}

/** A checkbox with its label (the project's LabeledCheckbox). */
@Composable
fun CheckboxWithLabel(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = LabeledCheckbox(label, checked, onCheckedChange)

/** Sets [flag]; a channel turned off stops being the default one ([channel] falls back to "sms"). */
private fun offerChannel(flag: MutableState<Boolean>, defaultChannel: MutableState<String>, channel: String, offered: Boolean) {
    flag.value = offered
    if (!offered && defaultChannel.value == channel) defaultChannel.value = "sms"
}

/** "Nabízet WhatsApp": the offer and the default channel kept consistent. */
@Suppress("UNUSED_PARAMETER")
class PairedStateUpdate(private val flag: MutableState<Boolean>, private val defaultChannel: MutableState<String>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(offered: Boolean) = offerChannel(flag, defaultChannel, "whatsapp", offered)
}

/** "Nabízet hlasové zprávy": the offer and the default channel kept consistent. */
@Suppress("UNUSED_PARAMETER")
class ChannelStateUpdate(private val flag: MutableState<Boolean>, private val defaultChannel: MutableState<String>, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(offered: Boolean) = offerChannel(flag, defaultChannel, "voice", offered)
}

/** The voice menu's items: each of [options] picks itself into [selected] and closes the menu ([expanded]). */
@Composable
@Suppress("UNUSED_PARAMETER")
fun StateTripleContent(options: MutableState<List<String>>, selected: MutableState<String>, expanded: MutableState<Boolean>, kind: Int) {
    options.value.forEach { option ->
        DropdownMenuItem(text = { Text(option) }, onClick = { selected.value = option; expanded.value = false })
    }
}
