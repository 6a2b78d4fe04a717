package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.google.gson.JsonObject
import s0.callComposable

/** Form fields of the fare, route and account forms that hand in the composer. */
object FormFields {

    /** A labelled one-line (or multi-line) text field; its edits go to [onChange]. */
    @JvmStatic
    fun textField(
        label: String,
        value: String,
        enabled: Boolean,
        singleLine: Boolean,
        p4: Any?,
        p5: Any?,
        onChange: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = { onChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            singleLine = singleLine,
        )
    }

    /** A labelled field for a number, with the number keyboard. */
    @JvmStatic
    fun NumberTextField(
        label: String,
        value: String,
        readOnly: Boolean,
        singleLine: Boolean,
        p4: Any?,
        p5: Any?,
        onValueChange: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = callComposable(composer) {
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            label = { Text(label) },
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
    }

    /** A labelled password field: the text is hidden and the password keyboard shown. */
    @JvmStatic
    fun PasswordField(changed: Int, onChange: Function1<*, *>, value: String?, label: String, composer: Composer) =
        callComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            val onValueChange = onChange as (Any?) -> Any?
            OutlinedTextField(
                value = value ?: "",
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(label) },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
        }

    /** A checkbox row with its label; [tag] marks it for tests when given. */
    @JvmStatic
    fun checkboxRow(
        label: String,
        checked: Boolean,
        enabled: Boolean,
        tag: String?,
        onToggle: (Any?) -> Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = FareWidgets.CheckboxRow(label, checked, enabled, tag, { onToggle(it) }, composer, changed, defaults)

    /** The value under [key] as text (an amount as the server sent it), "0" when absent. */
    @JvmStatic
    fun valueText(values: JsonObject, key: String): String = AiSettingsScreens.stringOrDefault(values, key, "0")

    /** A form's summary line: the schema's title (else its kind) and how many of its fields hold a value. */
    @JvmStatic
    fun summaryText(schema: JsonObject, values: JsonObject): String {
        val title = AiSettingsScreens.stringOrDefault(schema, "title", AiSettingsScreens.stringOrDefault(schema, "kind", ""))
        return "$title: vyplněno ${schema.keySet().count { values.has(it) }} z ${schema.keySet().size}"
    }

    /** The schema's fields, each with the value it holds (ScreenContentLambda's price form). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SchemaFields(schema: JsonObject, values: JsonObject, composer: Composer, changed: Int) = callComposable(composer) {
        for (key in schema.keySet()) Text("$key: ${AiSettingsScreens.stringOrDefault(values, key, "")}")
    }
}
