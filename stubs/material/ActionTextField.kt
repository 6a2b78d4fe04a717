// Stands for androidx.compose.material3.OutlinedTextFieldKt (OutlinedTextField(String, ...)) under an invented name, with an explicit composer.
package material

import androidx.compose.runtime.Composer

object ActionTextField {
    @JvmStatic
    fun field(
        value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        label: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, p17: Any?, p18: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = s0.A1_2.a(value, onValueChange, modifier, enabled, readOnly, textStyle, label, leadingIcon, trailingIcon, supportingText,
        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, p17, p18, composer,
        changed, changed1, default)
}
