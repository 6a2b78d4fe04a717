package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Fields of the regular line train editor (number fields and check box rows). */
object RegularLineEditor {
    const val DEFAULT_INDEX: Int = 0

    /** Nullable number field: empty or non-numeric text reports null. */
    @JvmStatic
    @Composable
    fun optionalNumberField(value: Int?, enabled: Boolean, onValueChange: (Int?) -> Unit) {
        var text by remember(value) { mutableStateOf(value?.toString() ?: "") }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it.toIntOrNull())
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text("Kapacita rezervací") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }

    @JvmStatic
    @Composable
    fun intField(label: String, value: Int, enabled: Boolean, onChange: (Int) -> Unit) {
        var text by remember(value) { mutableStateOf(value.toString()) }
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                it.toIntOrNull()?.let(onChange)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(label) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }

    @JvmStatic
    @Composable
    fun checkboxRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onChange, enabled = enabled)
            Text(text = label)
        }
    }

    /**
     * Runs one change of the open line: [saving] is set and both messages cleared first; the
     * returned detail replaces the open line with [savedMessage] (and clears [pending]), a failure
     * shows its text or [failedMessage]. [saving] is released either way.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clearAndRun(
        scope: CoroutineScope,
        saving: MutableState<Boolean>,
        pending: MutableState<Boolean>,
        error: MutableState<*>,
        success: MutableState<*>,
        selectedLine: MutableState<RegularLineDetailDto?>,
        savedMessage: String,
        failedMessage: String,
        action: suspend () -> RegularLineDetailDto,
    ) {
        saving.value = true
        (error as MutableState<Any?>).value = null
        (success as MutableState<Any?>).value = null
        scope.launch {
            try {
                selectedLine.value = action()
                pending.value = false
                success.value = savedMessage
            } catch (e: Exception) {
                error.value = BookingScreenUtils.messageOf(e, failedMessage)
            } finally {
                saving.value = false
            }
        }
    }

    /** A drop-down of the line's trains under [label] showing [value]; a pick hands the key to [onSelect]. */
    @JvmStatic
    fun trainDropdown(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { OptionChoice(label, value, options, enabled, onSelect) }


    /** The train's number, name and stop times (see [RegularTrainTimetable]); saving hands (train id, request) to [onSave]. */
    @JvmStatic
    fun showTrainDetail(detail: RegularLineDetailDto, train: cz.valrator.kontrola.data.RegularLineTrainDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, saving: Boolean, onSave: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularTrainTimetable(detail, train, saving, onSave) }

    /** The train's operation settings (see [RegularTrainOperation]); saving hands (train id, request) to [onSave]. */
    @JvmStatic
    fun trainDetails(detail: RegularLineDetailDto, train: cz.valrator.kontrola.data.RegularLineTrainDto, choices: cz.valrator.kontrola.data.RegularLineChoicesDto, saving: Boolean, onSave: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) { RegularTrainOperation(detail, train, choices, saving, onSave) }
}
