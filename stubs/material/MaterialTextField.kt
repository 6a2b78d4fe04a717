// Stands for androidx.compose.material3.TextFieldKt (TextField(String, ...), the filled field) under an invented name, with an explicit composer; R8 dropped placeholder, prefix and suffix.
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import s0.callComposable
import s0.cast
import s0.isDefault
import s0.modifierOf
import s0.slot
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object MaterialTextField {
    /**
     * Routes the two trailing arguments by runtime type rather than by position, so they may
     * arrive in either order; when neither one has type T, the result is null and the library
     * default is used.
     */
    private inline fun <reified T> pick(vararg xs: Any?): T? = xs.firstOrNull { it is T } as T?

    /**
     * TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon,
     * trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
     * singleLine, maxLines, minLines, and two of interactionSource/shape/colors); the mask keeps the bit
     * positions of the full TextField.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TextField(
        value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, p17: Any?, p18: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val d = default
        val single = if (isDefault(d, 17)) false else singleLine
        // Unlike the real TextField, the changed and changed1 masks are ignored here, and only the
        // default mask is read.
        callComposable(composer) {
            // The real TextField does not accept null for onValueChange, modifier, textStyle,
            // visualTransformation, keyboardOptions or keyboardActions. Here a null in any of them
            // falls back to the library default, even when its default bit is clear.
            androidx.compose.material3.TextField(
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
                shape = pick<Shape>(p17, p18) ?: TextFieldDefaults.shape,
                colors = pick<TextFieldColors>(p17, p18) ?: TextFieldDefaults.colors(),
            )
        }
    }
}
