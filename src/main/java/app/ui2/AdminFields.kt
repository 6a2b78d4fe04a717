package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** Text fields of the administration forms, called with an explicit composer. */
object AdminFields {
    /** A full-width single-line field with its label; a password field hides what is typed. */
    fun textField(changed: Int, default: Int, onChange: (String) -> Unit, label: String, value: String, composer: Composer, password: Boolean) {
        s0.callComposable(composer) {
            OutlinedTextField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                singleLine = true,
                visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            )
        }
    }
}
