package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// The pieces FieldDropdownContent calls that exist nowhere, written from its calls. Mode 1 is the
// OPL request's comment field (OplFunction); the texts are given nowhere: neutral words from their uses.

/** A click of FieldDropdownContent: the field's text handed to [onSelect] ([code] tells the calls apart and is not read; guess). */
internal class StateCallbackAction(
    private val onSelect: Function1<Any?, Unit>, private val state: MutableState<String>, private val code: Int,
) : () -> Unit {
    override fun invoke() = onSelect(state.value)
}

/** A text field's change: the new text stored in [state] ([kind] is not read). */
internal class StateSetterLambda2(private val kind: Int, private val state: MutableState<String>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as String
    }
}

/** The texts of mode 0's two menu items. */
internal object MenuIcons {
    val firstItem: @Composable () -> Unit = { Text("Možnost 1") }
    val secondItem: @Composable () -> Unit = { Text("Možnost 2") }
    /** PriceEditorLambda kind 12's icon button. */
    val menuContent: @Composable () -> Unit = { Icon(Icons.Filled.Menu, contentDescription = "Menu") }
}

/** The label of mode 1's field (the OPL request's comment). */
internal object PromptFieldParts {
    val label: @Composable () -> Unit = { Text("Komentář") }
}

/** The label and the submit button's text of the other modes' field. */
internal object InputFieldParts {
    val label: @Composable () -> Unit = { Text("Text") }
    val submitLabel: Any = ButtonLabel("Odeslat")
}
