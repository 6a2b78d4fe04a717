package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The names ScreenContent calls, written from its calls. Guesses: the texts.

/** The organisation top bar's title (kind 0) and a top bar's action icon (reload). */
object TopBarSlots {
    @JvmField val title: @Composable () -> Unit = { Text("Spolek") }
    val actionIconContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
}

/** The message field's label (kind 3). */
object TextFieldSlots {
    @JvmField val label: @Composable () -> Unit = { Text("Zpráva") }
}

/** The confirmation button's label (kind 5). */
object DialogSlots {
    @JvmField val confirmContent: @Composable RowScope.() -> Unit = { Text("Potvrdit") }
}

/** The sections a home row shows buttons for (kind 4). */
enum class SectionType { NEWS, ORGANIZATIONS, SHOP }

/** The home row's section buttons' labels (kind 4). */
object SectionSlots {
    @JvmField val newsContent: @Composable RowScope.() -> Unit = { Text("Aktuality") }
    @JvmField val organizationsContent: @Composable RowScope.() -> Unit = { Text("Spolky") }
}

/** The home row's shop button (kind 4): its caller hands it no action, so it only shows. */
object ShopSection {
    @JvmStatic
    fun shopButton(modifier: Any?, enabled: Boolean, composer: Composer, changed: Int, default: Int) {
        s0.callComposable(composer) { OutlinedButton(onClick = {}, modifier = modifier as Modifier, enabled = enabled) { Text("Obchod") } }
    }
}

/** The send button's content (kind 3): a spinner while [busy], else the send icon. */
class BooleanSlotLambda(private val busy: Boolean, private val kind: Int) : M5.e {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer) {
            if (busy) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            else Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Odeslat")
        }
        return Unit
    }
}

/** The confirmation's click (kind 5): [onConfirm] gets the chosen number and the state's value. */
class SubmitLambda(
    private val kind: Int, private val onConfirm: Function2<*, *, *>, private val target: v0.a0_2, private val state: v0.V_2<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onConfirm as (Any?, Any?) -> Any?).invoke(target.intValue, state.value)
    }
}
