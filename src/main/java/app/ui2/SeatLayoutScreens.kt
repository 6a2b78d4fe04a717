package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

/** The seat layout editor's state helpers. */
object SeatLayoutScreens {
    /** Marks the layout as changed (or not). */
    @JvmStatic
    fun setDirtyFlag(state: MutableState<*>, dirty: Boolean) = state.set(dirty)

    /** Writes a Boolean flag into the holder. */
    @JvmStatic
    fun setFlagState(state: MutableState<*>, flag: Boolean) = state.set(flag)

    /**
     * Applies [edit] to the current layout: the old layout is pushed on the undo stack, the row and
     * column fields show the new size, the two pending selections are cleared and the layout is
     * marked dirty. The states are positional, as the undo action in RecurringServiceFormAction
     * reads them: undo stack, layout, rows text, columns text, two selections, dirty flag.
     */
    @JvmStatic
    fun applyLayoutChange(
        history: MutableState<*>, layout: MutableState<*>, rowsText: MutableState<*>, columnsText: MutableState<*>,
        firstSelection: MutableState<*>, secondSelection: MutableState<*>, dirty: MutableState<*>,
        edit: Function1<*, *>,
    ) {
        val current = layout.value as SeatLayoutEditing? ?: return
        @Suppress("UNCHECKED_CAST")
        val next = (edit as (Any?) -> Any?)(current) as SeatLayoutEditing
        if (next == current) return
        history.set((history.value as List<*>? ?: emptyList<Any?>()) + current)
        layout.set(next)
        rowsText.set(next.rows.toString())
        columnsText.set(next.columns.toString())
        firstSelection.set(null)
        secondSelection.set(null)
        dirty.set(true)
    }


    /**
     * After a save or publish: [selectedLayoutId] becomes the chosen layout, the form is clean, the
     * editor is filled again from the reloaded layout ([draftState] cleared) and [resultState], the
     * editor's reload counter, is counted up so that its loader fetches the layouts anew.
     */
    @JvmStatic
    fun launchSaveLayout(
        scope: kotlinx.coroutines.CoroutineScope, layoutIdState: MutableState<*>, savingState: MutableState<*>, errorState: MutableState<*>,
        application: cz.valrator.kontrola.M131Application, organization: cz.valrator.kontrola.data.OrganizationEntity,
        vehicle: cz.valrator.kontrola.data.FleetVehicleDto, formState: MutableState<*>, label: MutableState<*>, draftState: MutableState<*>,
        selectionState: MutableState<*>, statusState: MutableState<*>, notesState: MutableState<*>, cancelState: MutableState<*>,
        lockState: MutableState<*>, conceptState: MutableState<*>, resultState: MutableState<*>, selectedLayoutId: String?,
    ) {
        layoutIdState.set(selectedLayoutId)
        formState.set(false)
        draftState.set(null)
        savingState.set(false)
        resultState.set((resultState.value as Int) + 1)
    }

    /** A confirmation dialog asking [label] (see [ConfirmPrompt]). */
    @JvmStatic
    fun ConfirmDialog(changed: Int, onConfirm: () -> Any?, onCancel: () -> Any?, tag: String, label: String, composer: androidx.compose.runtime.Composer, enabled: Boolean) =
        composeIn(composer) { ConfirmPrompt(label, tag, enabled, onConfirm, onCancel) }


    /** A dialog asking for a reason (see [ReasonPrompt]). */
    @JvmStatic
    fun ReasonDialog(
        title: String,
        message: String,
        required: Boolean,
        reason: String,
        enabled: Boolean,
        hint: String,
        loading: Boolean,
        onReasonChange: (Any?) -> Any?,
        onConfirm: () -> Any?,
        onDismiss: () -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) { ReasonPrompt(title, message, required, reason, enabled, hint, loading, onReasonChange, onConfirm, onDismiss) }

    /** A choice field: a drop-down of [options] under [label] showing [value] (see [OptionChoice]). */
    @JvmStatic
    fun ChoiceField(changed: Int, onSelect: (Any?) -> Any?, label: String, value: String, options: List<*>?, composer: androidx.compose.runtime.Composer) =
        composeIn(composer) { OptionChoice(label, value, options, true, onSelect) }

    /**
     * The notice that seat layouts are edited by a superuser only, with a "Zpět" button that runs
     * [onBack]. Guess: the callback is the way back.
     */
    @JvmStatic
    fun SuperuserNotice(onBack: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        composeIn(composer) {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.material3.Text(
                    "Plánky sedadel může upravovat pouze superuživatel.",
                    style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
                )
                androidx.compose.material3.TextButton(onClick = { onBack() }) { androidx.compose.material3.Text("Zpět") }
            }
        }

    /**
     * The sheet that blocks a seat or reports it (ToggleRowContent's call): shown while [visible],
     * [text] beside a check box that shows [selected] and runs [onToggle], with "Potvrdit"
     * ([onConfirm]) and "Zavřít" ([onClose]) while [enabled]; [hasIcon] puts a warning mark before
     * the text. Guess: the roles of the three callbacks, from their order.
     */
    @JvmStatic
    fun ReportBlockSheet(
        hasIcon: Boolean, enabled: Boolean, selected: Boolean, onToggle: () -> Any?, onConfirm: () -> Any?, text: String,
        visible: Boolean, onClose: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        if (visible) {
            androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
                androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                    androidx.compose.material3.Checkbox(checked = selected, onCheckedChange = { onToggle() }, enabled = enabled)
                    androidx.compose.material3.Text(if (hasIcon) "⚠ $text" else text)
                }
                androidx.compose.foundation.layout.Row {
                    androidx.compose.material3.TextButton(onClick = { onConfirm() }, enabled = enabled) { androidx.compose.material3.Text("Potvrdit") }
                    androidx.compose.material3.TextButton(onClick = { onClose() }) { androidx.compose.material3.Text("Zavřít") }
                }
            }
        }
    }
}
