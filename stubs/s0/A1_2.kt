// Stands for androidx.compose.material3.OutlinedTextFieldKt (a = OutlinedTextField(String, ...)) with an explicit composer; R8 dropped placeholder, prefix and suffix.
package s0

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object A1_2 {
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon,
     * trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
     * singleLine, maxLines, minLines, and two of interactionSource/shape/colors); the mask keeps the bit
     * positions of the full OutlinedTextField.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, p17: Any?, p18: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val d = default
        val single = if (isDefault(d, 17)) false else singleLine
        // The changed and changed1 flags are ignored and the call gets fixed flags, whereas the
        // library uses them to decide whether it may skip.
        callComposable(composer) {
            // Modifier, textStyle, label, the icons and the keyboard settings fall back only when
            // null, not by their default-mask bits, so a non-null value with its bit set is kept,
            // where the library would put its default in.
            OutlinedTextField(
                value = value ?: "",
                onValueChange = cast<((String) -> Unit)?>(onValueChange) ?: {},
                modifier = modifierOf(modifier),
                enabled = if (isDefault(d, 3)) true else enabled,
                readOnly = if (isDefault(d, 4)) false else readOnly,
                textStyle = (textStyle as TextStyle?) ?: LocalTextStyle.current,
                label = slot(label),
                leadingIcon = slot(leadingIcon),
                trailingIcon = slot(trailingIcon),
                supportingText = slot(supportingText),
                isError = if (isDefault(d, 13)) false else isError,
                visualTransformation = (visualTransformation as VisualTransformation?) ?: VisualTransformation.None,
                keyboardOptions = (keyboardOptions as KeyboardOptions?) ?: KeyboardOptions.Default,
                keyboardActions = (keyboardActions as KeyboardActions?) ?: KeyboardActions.Default,
                singleLine = single,
                maxLines = if (isDefault(d, 18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (isDefault(d, 19)) 1 else minLines,
                interactionSource = pick<MutableInteractionSource>(p17, p18),
                shape = pick<Shape>(p17, p18) ?: OutlinedTextFieldDefaults.shape,
                colors = pick<TextFieldColors>(p17, p18) ?: OutlinedTextFieldDefaults.colors(),
            )
        }
    }

    @Composable
    @JvmName("aComposable")
    fun a(
        value: String?, onValueChange: Any?, modifier: Any? = null, enabled: Boolean = true, readOnly: Boolean = false,
        textStyle: Any? = null, label: Any? = null, leadingIcon: Any? = null, trailingIcon: Any? = null,
        supportingText: Any? = null, isError: Boolean = false, visualTransformation: Any? = null,
        keyboardOptions: Any? = null, keyboardActions: Any? = null, singleLine: Boolean = false,
        maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1,
    ) = a(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon, trailingIcon, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, null, null,
        currentComposer, 0, 0, 0)
}
