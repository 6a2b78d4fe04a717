package app.ui2

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation

// The names ScreenContent3 (the top-bar titles, dialog buttons and small forms of several screens)
// calls, written from its calls: a button's action flips the flag its state holds (or clears any
// other value), a text handler keeps the text in its state; the labels are plain guesses.

/** A choice of ScreenContent3's kind 7: its code and text. */
data class SlotChoice(val code: String?, val label: String) {
    override fun toString() = label
}

object ActionLabels {
    @JvmField val buttonLabel = D0.i(ButtonLabel("Potvrdit"), false, 0)
}

object FieldSpecTable {
    @JvmField val firstButtonLabel = D0.i(ButtonLabel("Zrušit"), false, 0)
    @JvmField val secondButtonLabel = D0.i(ButtonLabel("Zavřít"), false, 0)
    @JvmField val thirdButtonLabel = D0.i(ButtonLabel("Uložit"), false, 0)
}

object ButtonTextStyles {
    @JvmField val firstButtonLabel = D0.i(ButtonLabel("Zpět"), false, 0)
    @JvmField val secondButtonLabel = D0.i(ButtonLabel("Další"), false, 0)
}

object SwitchItems {
    @JvmField val buttonLabel = D0.i(ButtonLabel("Vybrat"), false, 0)
}

object ColorsHolder {
    @JvmField val buttonLabel = D0.i(ButtonLabel("Nová zpráva"), false, 0)
}

/** A secondary text's colour (the theme's muted grey). */
object ValueHolder {
    @JvmField val textColor: Long = 0xFF6B6B6BL
}

object ProfileTextLambda {
    @JvmStatic fun readFlag(state: State<*>): Boolean = state.value == true
}

fun readBooleanState(state: State<*>): Boolean = state.value == true
fun readBooleanState2(state: State<*>): Boolean = state.value == true
fun readBoolean(state: State<*>): Boolean = state.value == true
fun readFlagValue2(state: State<*>): Boolean = state.value == true

/** A password field: its text and [onChange]. */
fun passwordField(changed: Int, onChange: Function1<String, Unit>, value: String?, label: String, composer: Composer) = composeIn(composer) {
    OutlinedTextField(value = value ?: "", onValueChange = onChange, label = { Text(label) }, visualTransformation = PasswordVisualTransformation())
}

/** A button's action on its state: a flag flips, any other value is cleared. */
@Suppress("UNCHECKED_CAST")
internal fun actOn(state: MutableState<*>) {
    val target = state as MutableState<Any?>
    target.value = when (val value = target.value) {
        is Boolean -> !value
        else -> null
    }
}

/** The texts a field hands on go into [state]. */
@Suppress("UNCHECKED_CAST")
private fun keep(state: MutableState<*>, text: String) { (state as MutableState<Any?>).value = text }

class StateCommandAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
class ActionCallbackStub(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
class ActionFactory(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
class ActionFactory2(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
class ActionSlot(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
class StateFlagAction(private val kind: Int, private val state: MutableState<*>) : () -> Unit { override fun invoke() = actOn(state) }
/** An M5.a_2, as TicketLayoutComposable takes its dismiss actions (a plain () -> Unit failed its cast there). */
class ResetStateAction3(private val kind: Int, private val state: MutableState<*>) : M5.a_2 { override fun a(): Any = actOn(state) }

class ValueCallbackStub(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit { override fun invoke(text: String) = keep(state, text) }
class TextValueHandler(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit { override fun invoke(text: String) = keep(state, text) }
class TextInputHandler(private val kind: Int, private val state: MutableState<*>) : (String) -> Unit { override fun invoke(text: String) = keep(state, text) }

/** A chip's tap: the choice's code goes into [state]. */
class ValueCallbackStub2(private val kind: Int, private val item: SlotChoice, private val state: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (state as MutableState<Any?>).value = item.code }
}
