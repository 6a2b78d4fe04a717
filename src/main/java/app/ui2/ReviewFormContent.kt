/*
 * Renders one of two small Compose forms, chosen by which public constructor built the instance.
 * The constructor taking three MutableState holders gives variant 0: three password fields, a
 * rules hint and the reason in error colour. The constructor taking a string, a change callback
 * and a message gives variant 1: a prompt, a multi-line text field and an optional message. Both
 * store their inputs in the untyped fields firstState, secondState and third, and invoke casts
 * them back by variant, so each constructor must stay paired with its branch.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Private, so only the two public constructors set variant, and that is what keeps the casts in
 * invoke valid.
 */
class ReviewFormContent private constructor(
    private val variant: Int,
    private val flagged: Boolean,
    private val reason: String?,
    private val hasError: Boolean,
    private val firstState: Any,
    private val secondState: Any,
    private val third: Any?
) {
    /**
     * Variant 1: label becomes the text field's current value rather than its label, onChange
     * receives each edit, and message is an optional line shown below the field.
     */
    constructor(
        flagged: Boolean,
        reason: String?,
        hasError: Boolean,
        label: String,
        onChange: (String) -> Unit,
        message: String?
    ) : this(
        variant = 1,
        flagged = flagged,
        reason = reason,
        hasError = hasError,
        firstState = label,
        secondState = onChange,
        third = message
    )

    /**
     * Variant 0: hasError comes before reason here, the reverse of the other constructor. Their
     * differing types keep positional calls from mixing the two constructors up.
     */
    constructor(
        flagged: Boolean,
        hasError: Boolean,
        reason: String?,
        firstState: MutableState<String>,
        secondState: MutableState<String>,
        third: MutableState<String>
    ) : this(
        variant = 0,
        flagged = flagged,
        reason = reason,
        hasError = hasError,
        firstState = firstState,
        secondState = secondState,
        third = third
    )

    @Composable
    operator fun invoke() {
        // Any value other than 0 falls through to the variant-1 branch.
        when (variant) {
            0 -> {
                // Unchecked casts that hold only because the variant-0 constructor stores a
                // MutableState<String> in all three slots.
                val passwordState = firstState as MutableState<String>
                val confirmState = secondState as MutableState<String>
                val thirdFieldState = third as MutableState<String>
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each field writes straight into its state holder, so the caller sees typed
                    // text at once. A true flagged disables all three fields.
                    OutlinedTextField(
                        value = passwordState.value,
                        onValueChange = { passwordState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !flagged,
                        label = { PrimaryPropertyTable.primaryKey96.invoke(androidx.compose.runtime.currentComposer, 0) },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = confirmState.value,
                        onValueChange = { confirmState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !flagged,
                        label = { PrimaryPropertyTable.primaryKey97.invoke(androidx.compose.runtime.currentComposer, 0) },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true
                    )
                    OutlinedTextField(
                        value = thirdFieldState.value,
                        onValueChange = { thirdFieldState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !flagged,
                        label = { PrimaryPropertyTable.primaryKey99.invoke(androidx.compose.runtime.currentComposer, 0) },
                        supportingText = if (hasError) { { PrimaryPropertyTable.primaryKey98.invoke(androidx.compose.runtime.currentComposer, 0) } } else null,
                        isError = hasError,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        singleLine = true
                    )
                    Text(
                        text = "Nové heslo musí splnit stejná pravidla jako na webu.",
                        style = MaterialTheme.typography.bodySmall
                    )
                    // A null reason adds nothing below the hint.
                    reason?.let {
                        Text(
                            text = it,
                            color = ErrorTextColor,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            else -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Here flagged only changes the prompt text; the non-flagged prompt puts
                    // reason in brackets when a reason is given.
                    Text(
                        text = if (flagged) {
                            "Stručně popište, proč má zprávu zkontrolovat správce dobrovolnictví."
                        } else {
                            "Stručně popište důvod, proč mají správci zkontrolovat tento obsah${reason?.let { " ($it)" }.orEmpty()}."
                        }
                    )
                    // Unchecked cast that holds only because the variant-1 constructor stores the
                    // onChange callback here.
                    val onChange = secondState as (String) -> Unit
                    // In this branch hasError disables the field instead of marking it, and
                    // flagged changes only the prompt. The field shows 3 to 7 lines and scrolls
                    // beyond that.
                    OutlinedTextField(
                        value = firstState as String,
                        onValueChange = { text: String -> onChange(text) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !hasError,
                        label = { ThemeStyles.chipStyle.invoke(androidx.compose.runtime.currentComposer, 0) },
                        maxLines = 7,
                        minLines = 3
                    )
                    (third as String?)?.let { message ->
                        Text(
                            text = message,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        }
    }
}
