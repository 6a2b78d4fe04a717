/*
 * Draws one form control picked by an integer kind: a text field, a checkbox row with a bold title
 * and a coloured hint, a three-option dropdown, or a small spinner with a caption. The class is
 * itself a Function3 over (Any?, Composer, Int), so it can be passed wherever a one-argument
 * composable lambda is expected. Its invoke ignores the first argument and hands the composer and
 * flags to the private Content composable. Each instance is bound to one MutableState, which
 * supplies the shown value and is the target of the remembered change handler that writes edits
 * back. The state's value type must therefore match the cast the chosen kind makes. state, enabled
 * and kind are vals, so showing a different field or enabled setting needs a new instance.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FleetChoiceDto

/**
 * The state is typed MutableState<*> because one class serves both String-valued and
 * Boolean-valued kinds. Each branch casts value to the type it needs and throws if the caller
 * paired the kind with a state of another type or a null value.
 */
class FleetDetailItems(
    val state: MutableState<*>,
    val enabled: Boolean,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Secondary constructor with enabled and state in swapped order. It only reorders the
     * arguments into the primary constructor, so both forms build identical objects.
     */
    constructor(enabled: Boolean, state: MutableState<*>, kind: Int) : this(state, enabled, kind)

    /**
     * Content is wrapped once per instance in a composable lambda, and invoke reuses that lambda
     * on every call instead of building a new one.
     */
    private val content: @Composable () -> Unit = { Content() }

    // A composable lambda is compiled to a function taking the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        (content as (Composer, Int) -> Unit).invoke(p2, p3)
    }

    /**
     * Draws exactly one control per call. Every branch reads state.value during composition, so a
     * write to the state recomposes this item with the new value.
     */
    @Composable
    private fun Content() {
        // Kinds 0 through 28 each have their own branch and every other value falls to else. The
        // handler index passed to FieldChangeHandler does not follow the kind: kind 21 uses 19,
        // kind 19 uses 20, and kind 9 uses 8.
        when (kind) {
            0 -> {
                val value = state.value as String
                // remember(state) builds the handler once per state object and returns that same
                // instance on recompositions. The text field therefore keeps a stable callback,
                // and a different state object gets a fresh handler. Kinds 0 and 1 use
                // OccurrenceLogger with indices 28 and 29, where most other kinds use
                // FieldChangeHandler.
                val onValueChange = remember(state) { OccurrenceLogger(28, state as MutableState<Any?>) }
                FareComposables.showTextInputField(
                    label = "Název soupravy",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            // Same shape as kind 0, but singleLine = false lets the field wrap over several lines.
            1 -> {
                val value = state.value as String
                val onValueChange = remember(state) { OccurrenceLogger(29, state as MutableState<Any?>) }
                FareComposables.showTextInputField(
                    label = "Poznámka",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    singleLine = false
                )
            }

            // Checkbox kinds (2, 3, 4 and 24) cast the state to Boolean and pass the remembered
            // handler as onCheckedChange. Each toggle reaches the handler, and the box shows the
            // new value only after the state itself changes.
            2 -> {
                val checked = state.value as Boolean
                val onValueChange = remember(state) { FieldChangeHandler(0, state) }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onValueChange,
                        enabled = enabled
                    )
                    // The 10 dp top padding moves the title and hint lines down relative to the
                    // checkbox in the same Row. The hint uses the shared
                    // FleetScreens.highlightColor so it differs from the bold title.
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "Nabízet celou soupravu k zápůjčce",
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Všechna vozidla musí být jednotlivě půjčitelná.",
                            color = FleetScreens.highlightColor,
                        )
                    }
                }
            }

            // Same layout as kind 2, with its own text and handler index 1.
            3 -> {
                val checked = state.value as Boolean
                val onValueChange = remember(state) { FieldChangeHandler(1, state) }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onValueChange,
                        enabled = enabled
                    )
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "Nabízet vozidlo k zápůjčce",
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Příjemce dále omezuje politika zápůjček spolku.",
                            color = FleetScreens.highlightColor,
                        )
                    }
                }
            }

            // Same layout as kind 2, with handler index 2.
            4 -> {
                val checked = state.value as Boolean
                val onValueChange = remember(state) { FieldChangeHandler(2, state) }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onValueChange,
                        enabled = enabled
                    )
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "Vozidlo řady M 131.1",
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Jízdy s tímto vozidlem se zobrazí i na vyletni-jizdy.example.",
                            color = FleetScreens.highlightColor,
                        )
                    }
                }
            }

            // Numeric-looking fields still hold a String, so the field shows exactly what was
            // typed, and any parsing happens outside this composable. imeAction is passed as a raw
            // Int: 3 here and for kinds 6 and 11, 9 for most other numeric kinds.
            5 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(3, state) }
                // showTextInputField receives the current text, the remembered handler and the
                // instance's enabled flag. All of its other options keep their defaults unless a
                // branch sets them.
                FareComposables.showTextInputField(
                    label = "Nejvyšší rychlost (km/h)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 3
                )
            }

            // Same as kind 5 with handler index 4.
            6 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(4, state) }
                FareComposables.showTextInputField(
                    label = "Rozchod (mm)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 3
                )
            }

            // Same pattern with handler index 5. From here the numeric kinds mostly pass imeAction
            // 9 instead of 3.
            7 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(5, state) }
                FareComposables.showTextInputField(
                    label = "Nejmenší průjezdný poloměr (m)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            8 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(6, state) }
                FareComposables.showTextInputField(
                    label = "Délka vozidla (m)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            // Handler index 8 is used here; no branch in this file uses index 7 or 18.
            9 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(8, state) }
                FareComposables.showTextInputField(
                    label = "Hmotnost prázdného vozidla (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            10 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(9, state) }
                FareComposables.showTextInputField(
                    label = "Hmotnost plně obsazeného / naloženého vozidla (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            // Handler index 10 with imeAction 3, the same value kinds 5 and 6 use.
            11 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(10, state) }
                FareComposables.showTextInputField(
                    label = "Stanovená obsaditelnost (osob)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 3
                )
            }

            // A plain single-line text field with default imeAction and handler index 11.
            12 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(11, state) }
                FareComposables.showTextInputField(
                    label = "Typ brzdy / zkratka",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            // Kinds 13 to 17 are the same text field with consecutive handler indices 12 to 16 and
            // imeAction 9; only their labels differ.
            13 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(12, state) }
                FareComposables.showTextInputField(
                    label = "Brzdicí váha G (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            14 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(13, state) }
                FareComposables.showTextInputField(
                    label = "Brzdicí váha P (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            15 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(14, state) }
                FareComposables.showTextInputField(
                    label = "Brzdicí váha R (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            16 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(15, state) }
                FareComposables.showTextInputField(
                    label = "Brzdicí váha R+Mg (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            17 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(16, state) }
                FareComposables.showTextInputField(
                    label = "Brzdicí váha ruční brzdy (t)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    imeAction = 9
                )
            }

            // The only dropdown. The state's String is passed as the selected value, and the
            // remembered handler 17 is called with the user's pick.
            18 -> {
                // The option list is rebuilt on every composition of this branch, since it is not
                // wrapped in remember. The three entries pair a stored value with a visible label.
                val options = listOf(
                    FleetChoiceDto(value = "", label = "Neuvedeno"),
                    FleetChoiceDto(value = "yes", label = "Ano"),
                    FleetChoiceDto(value = "no", label = "Ne")
                )
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(17, state) }
                FleetScreens.choiceDropdown(
                    label = "Vybavení ETCS",
                    options = options,
                    selected = value,
                    onSelected = onValueChange,
                    enabled = enabled
                )
            }

            // Multi-line free text, like kinds 1 and 23, writing through handler index 20.
            19 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(20, state) }
                FareComposables.showTextInputField(
                    label = "Zdroj technických údajů",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    singleLine = false
                )
            }

            // A single-line field. The label asks for a year-month-day format, but the value
            // reaches the handler as typed, with no format check here.
            20 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(21, state) }
                FareComposables.showTextInputField(
                    label = "Technické údaje ověřeny dne (RRRR-MM-DD)",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            // Handler index 19 here, so kinds 19, 20 and 21 map to 20, 21 and 19.
            21 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(19, state) }
                FareComposables.showTextInputField(
                    label = "Název vozidla",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            // Kind 22 and handler index 22 match. Index 23 is not used by any branch.
            22 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(22, state) }
                FareComposables.showTextInputField(
                    label = "Označení vozidla",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            23 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(24, state) }
                FareComposables.showTextInputField(
                    label = "Popis",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    singleLine = false
                )
            }

            // The last checkbox row, same layout as kind 2, with handler index 25.
            24 -> {
                val checked = state.value as Boolean
                val onValueChange = remember(state) { FieldChangeHandler(25, state) }
                Row(modifier = Modifier.fillMaxWidth()) {
                    Checkbox(
                        checked = checked,
                        onCheckedChange = onValueChange,
                        enabled = enabled
                    )
                    Column(modifier = Modifier.padding(top = 10.dp)) {
                        Text(
                            text = "Zobrazovat ve veřejném vozovém parku",
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Nasazení u zveřejněných jízd zůstává viditelné.",
                            color = FleetScreens.highlightColor,
                        )
                    }
                }
            }

            // Kinds 25 and 26 are plain single-line fields using handler indices 26 and 27.
            25 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(26, state) }
                FareComposables.showTextInputField(
                    label = "Externí vlastník",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            26 -> {
                val value = state.value as String
                val onValueChange = remember(state) { FieldChangeHandler(27, state) }
                FareComposables.showTextInputField(
                    label = "Web externího vlastníka",
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled
                )
            }

            // Draws content only, meant to sit inside a larger control. Nothing in this branch
            // writes to the state.
            27 -> {
                // The 18 dp spinner with a 2 dp stroke is drawn only while enabled is true, placed
                // before the caption.
                if (enabled) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        strokeWidth = 2.dp
                    )
                }
                // The caption depends on FundraisingScreensKt.toIntValue(state): a result of 1
                // selects the first text, and any other result selects the second.
                Text(
                    text = if (FundraisingScreensKt.toIntValue(
                            state
                        ) == 1
                    ) "Pokračovat" else "Vytvořit QR platbu",
                )
            }

            // Uses OutlinedTextField directly instead of the shared helper, with its own label
            // lambda and singleLine = true.
            28 -> {
                val value = state.value as String
                // remember(state) keeps one StateSetter3 per state object. The bound reference
                // ::invoke is recreated on each composition but always points at that remembered
                // instance.
                OutlinedTextField(
                    value = value,
                    onValueChange = remember(state) { StateSetter3(29, v0.V_2.of(state)) }::invoke,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !enabled,
                    label = SecondComposableLambdas.subjectLambda as @Composable () -> Unit,
                    singleLine = true
                )
            }

            else -> {
                // The fallback for every kind outside 0 to 28 expects a String state, so an
                // unknown kind paired with a Boolean state throws at this cast.
                val value = state.value as String
                // fillMaxWidth with heightIn(min = 190.dp) keeps the box at least 190 dp tall even
                // when empty. Together with minLines = 7, the field starts large and can grow with
                // its content.
                val modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 190.dp)
                val enabled = !enabled
                // Keyed on state, so the click handler is rebuilt when a different state object
                // arrives at this slot.
                val onValueChange = remember(state) { ClickHandler(0, state) }
                // The label comes from the shared SecondComposableLambdas.messageLabelLambda and
                // is cast to a composable function type. Here, and in kind 28, the cast is
                // unchecked and fails only if that object is not such a function.
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = modifier,
                    enabled = enabled,
                    label = SecondComposableLambdas.messageLabelLambda as @Composable () -> Unit,
                    minLines = 7
                )
            }
        }
    }
}
