/*
 * Renders an editor for cancellation terms whose state lives entirely in MutableState objects
 * supplied by the caller, so the save button and the form instances built from the same arguments
 * read and write shared values. The form body branches on storno and terms: a non-null storno
 * shows a three-way choice stored in optionKey, otherwise a single checkbox bound to
 * selectedOption. Tier rows and the text editor appear only for certain combinations of those
 * inputs. Edits go through small callback objects that hold the state references, and both save
 * paths hand all of the state to a task object together with scope and application.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityPolicyDto
import kotlinx.coroutines.CoroutineScope

/** Cancellation terms UI; [mode] 0 renders the capacity save button, 1 the form body, any other value the form on a surface. */
internal class CancellationTermsSection(
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val storno: String?,
    private val terms: String?,
    private val selectedOption: MutableState<Any?>,
    private val customEnabled: MutableState<Boolean>,
    private val optionKey: MutableState<String>,
    private val optionList: MutableState<List<Pair<String, String>>>,
    private val customTermsText: MutableState<String>,
    private val customTermsValue: MutableState<String?>,
    private val confirmRequired: MutableState<Boolean>,
    private val mode: Int = 0,
) {
    /**
     * Chooses the rendering by mode; the fallback branch builds a second instance with mode 1
     * inside a Surface, so both variants share one form body.
     */
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // The button is enabled only when readFlag3 on optionKey returns false and
                // selectedOption holds a non-null value cast to CapacityPolicyDto.
                val saving = AiSettingsScreens.readFlag3(optionKey)
                val canSave = !saving && (selectedOption.value as CapacityPolicyDto?) != null
                // The action is rebuilt only when one of these keys changes. States not listed,
                // such as optionList and customTermsText, are captured from the composition that
                // last built it.
                val saveAction = remember(
                    scope,
                    selectedOption,
                    application,
                    storno,
                    terms,
                    customEnabled,
                    onDismiss,
                ) { SubmitFormCoroutine(object : functions.ActionCallback { override fun invoke() = onDismiss() }, scope, application, storno, terms, v0.V_2.of<Any?>(optionList), v0.V_2.of<Any?>(customTermsText), v0.V_2.of<Any?>(customTermsValue), v0.V_2.of<Any?>(confirmRequired), v0.V_2.of<Any?>(optionKey), v0.V_2.of<Any?>(selectedOption), v0.V_2.of<Any?>(customEnabled)) }
                // The test tag lets UI tests locate this button.
                Button(
                    onClick = saveAction::invoke,
                    enabled = canSave,
                    modifier = Modifier.testTag("capacity-save"),
                    content = CapacitySaveButtonContent,
                )
            }
            1 -> {
                // The outer column is capped at 700dp. The inner column's weight with fill = false
                // lets the middle part shrink and scroll, so the title and the action row stay
                // visible.
                Column(
                    Modifier.padding(16.dp).heightIn(max = 700.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        when {
                            // storno takes precedence. Without it, a null terms selects the second
                            // heading and a non-null terms the third. For example, storno = null
                            // and terms = "x" gives the third heading.
                            storno != null -> "Storno podmínky této akce"
                            terms == null -> "Obchodní podmínky tržiště"
                            else -> "Storno podmínky spolku"
                        },
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // The weight applies inside the height-capped parent; without it, long content
                    // would push the action row out of the 700dp bound.
                    Column(
                        Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // With no storno, the checkbox reads selectedOption as a Boolean and
                        // writes through a remembered TruncatingStateSetter with code 2.
                        if (storno == null) {
                            Row {
                                Checkbox(
                                    selectedOption.value as Boolean,
                                    remember { TruncatingStateSetter(2, selectedOption) },
                                    enabled = !customEnabled.value,
                                )
                                Text("Zveřejnit a vyžadovat potvrzení při rezervaci")
                            }
                        } else {
                            // Each row's radio and its label button both write the same key into
                            // optionKey, so tapping either one selects that option. remember(key)
                            // keeps one action per key across recompositions.
                            listOf(
                                "organization" to "Použít hlavní podmínky spolku",
                                "custom" to "Vlastní podmínky této akce",
                                "disabled" to "Storno podmínky nepoužívat",
                            ).forEach { (key, label) ->
                                Row {
                                    RadioButton(
                                        selected = optionKey.value == key,
                                        onClick = remember(key) { SetStringAction(key, v0.V_2.of<String>(optionKey), 6) }::invoke,
                                        enabled = !customEnabled.value,
                                    )
                                    TextButton(
                                        onClick = remember(key) { SetStringAction(key, v0.V_2.of<String>(optionKey), 7) }::invoke,
                                        enabled = !customEnabled.value,
                                        content = { RowContent(label, 9)(this) },
                                    )
                                }
                            }
                        }
                        Text("Nové znění se použije pro nové rezervace. Již přijaté rezervace si ponechají svou verzi.")
                        // Tiers appear only when terms is non-null and either there is no storno
                        // or "custom" is chosen. For example, storno set with optionKey
                        // "organization" hides them.
                        if (terms != null && (storno == null || optionKey.value == "custom")) {
                            Text("Platí první vyhovující pásmo od nejdelší lhůty. Den = 24 hodin před první jízdou; později 0 %.")
                            // Each optionList entry is a (tier, amount) pair. Its callbacks are
                            // remembered by index, so they target a position in the list rather
                            // than a particular pair.
                            optionList.value.forEachIndexed { idx, (tier, amount) ->
                                Column {
                                    TextField(
                                        tier,
                                        remember(idx) { ChoiceSelectCallback(optionList, idx, 2) },
                                        Modifier.fillMaxWidth(),
                                        enabled = !customEnabled.value,
                                        label = { FieldKeys.pageNumberKey.invoke(currentComposer, 0) },
                                    )
                                    TextField(
                                        amount,
                                        remember(idx) { ChoiceSelectCallback(optionList, idx, 3) },
                                        Modifier.fillMaxWidth(),
                                        enabled = !customEnabled.value,
                                        label = { FieldKeys.pageCountKey.invoke(currentComposer, 0) },
                                    )
                                    TextButton(
                                        onClick = remember(idx) { ChoiceClickCallback(optionList, idx, 4) },
                                        enabled = !customEnabled.value,
                                        content = { FieldKeys.pageTitleKey.e(this, currentComposer, 0) },
                                    )
                                }
                            }
                            // Created once per composition slot and bound to optionList through
                            // v0.V_2.of.
                            val addTier = remember { StateUpdater3(18, v0.V_2.of<Any?>(optionList)) }
                            // Enabled only while fewer than 20 entries exist: 19 allows another
                            // press, 20 disables it.
                            TextButton(
                                onClick = addTier::invoke,
                                enabled = !customEnabled.value && optionList.value.size < 20,
                                content = { FieldKeys.pageNoteKey.e(this, currentComposer, 0) },
                            )
                        }
                        // Unlike the tier block, this editor does not depend on terms; a null
                        // terms is passed as an empty string.
                        if (storno == null || optionKey.value == "custom") {
                            OrganizationEditor(
                                application,
                                terms ?: "",
                                "Text podmínek",
                                "Upravte skutečné podmínky. Zákonná práva cestujících zůstávají zachována.",
                                customTermsText.value,
                                remember { TruncatingStateSetter(3, customTermsText) },
                                6,
                                12,
                                emptyList(),
                            )
                        }
                        // customTermsValue doubles as the error message, shown in the error color
                        // whenever it is non-null.
                        if (customTermsValue.value != null) {
                            Text(customTermsValue.value!!, color = MaterialTheme.colorScheme.error)
                        }
                    }
                    // This row sits outside the scrolling column, so dismiss and save remain
                    // reachable however long the form grows.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(
                            onClick = onDismiss,
                            enabled = !customEnabled.value,
                            content = { FieldKeys.pageStatusKey.e(this, currentComposer, 0) },
                        )
                        // Save requires confirmRequired to be true and customEnabled to be false.
                        // The task is rebuilt only when its non-state inputs change; the state
                        // objects themselves are passed by reference.
                        Button(
                            onClick = remember(scope, terms, storno, application, onDismiss) {
                                ActionTask2(onDismiss, scope, application, terms, storno, customEnabled, customTermsValue, optionKey, optionList, selectedOption, customTermsText)
                            },
                            enabled = !customEnabled.value && confirmRequired.value,
                            content = { FieldKeys.pageSizeKey.e(this, currentComposer, 0) },
                        )
                    }
                }
            }
            else -> {
                Surface(shape = MaterialTheme.shapes.large) {
                    // Same arguments with mode 1, so this instance renders the plain form body.
                    CancellationTermsSection(
                        onDismiss,
                        scope,
                        application,
                        storno,
                        terms,
                        selectedOption,
                        customEnabled,
                        optionKey,
                        optionList,
                        customTermsText,
                        customTermsValue,
                        confirmRequired,
                        1,
                    ).invoke()
                }
            }
        }
    }
}
