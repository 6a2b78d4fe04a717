/*
 * Renders the entries of a dropdown menu, choosing per kind how the untyped items list is read,
 * which label composable draws each entry and which click handler receives it. Every entry becomes
 * one DropdownMenuItem whose handler object is kept with remember, keyed on onSelected and the
 * entry, so recomposition reuses it until either of those changes.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.functions.ValueCallback2
import cz.valrator.kontrola.data.OrganizationEntity

/**
 * The items list must hold the element type that the branch for its kind casts to; any kind above
 * 9 or below 0 falls into the final pair branch.
 */
class DropdownItems(

    private val items: ArrayList<Any?>,
    private val onSelected: (Any?) -> Unit,
    private val selection: MutableState<Any?>,
    private val kind: Int
) : @Composable (ColumnScope) -> Unit {
    // The text argument is not used.
    constructor(
        items: ArrayList<Any?>,
        onSelected: (Any?) -> Unit,
        text: String,
        selection: MutableState<Any?>
    ) : this(items, onSelected, selection, 8)

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Kinds 0, 1 and 3 to 6 read organizations, kind 2 reads DropdownOption values, and every
        // other kind reads string pairs; the numeric second arguments passed to the label and
        // handler constructors differ per branch, for example kind 5 passes 6 to
        // OrganizationTitleLambda but 4 to ClearFlagAndNotify.
        when (kind) {
            0 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 0)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 0) }))
                }
            }
            1 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 1)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 1) }))
                }
            }
            2 -> {
                val list = items as List<DropdownOption>
                for (select in list) {
                    val composable = ContentLambda11(10, select)
                    // Unlike the other branches, this one draws its label by calling the
                    // composable inside a lambda and hands the selection state to ActionTask
                    // directly rather than through v0.V_2.of.
                    DropdownMenuItem(text = { composable() }, onClick = s0.action0(remember(onSelected, select) { ActionTask(onSelected, select, selection, 23) }))
                }
            }
            3 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 2)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 2) }))
                }
            }
            4 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 3)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 3) }))
                }
            }
            5 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 6)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 4) }))
                }
            }
            6 -> {
                val list = items as List<OrganizationEntity>
                for (select in list) {
                    val composable = OrganizationTitleLambda(select, 7)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, select) { ClearFlagAndNotify(onSelected, select, v0.V_2.of<Any?>(selection), 5) }))
                }
            }
            7 -> {
                val list = items as List<Pair<String, String>>
                // Each pair is split so the second part is the visible label and the first part
                // goes to the handler; for the pair ("a", "Alpha") the menu shows Alpha and
                // CallbackInvoker receives "a".
                for ((key, value) in list) {
                    val composable = LabelTextContent(value, 7)
                    // The ValueCallback2 wrapper forwards whatever value it receives to onSelected
                    // and returns Unit.
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, key) { CallbackInvoker(ValueCallback2 { onSelected(it); Unit }, key, v0.V_2.of<Any?>(selection), 4) }))
                }
            }
            // Kind 8 is the one the secondary constructor selects; it differs from kinds 7 and 9
            // only in its numeric arguments and in passing an explicit Modifier.
            8 -> {
                val list = items as List<Pair<String, String>>
                for ((name2, name) in list) {
                    val composable = LabelTextContent(name, 8)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, name2) { CallbackInvoker(ValueCallback2 { onSelected(it); Unit }, name2, v0.V_2.of<Any?>(selection), 5) }), modifier = Modifier)
                }
            }
            9 -> {
                val list = items as List<Pair<String, String>>
                for ((key, value) in list) {
                    val composable = LabelTextContent(value, 9)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, key) { CallbackInvoker(ValueCallback2 { onSelected(it); Unit }, key, v0.V_2.of<Any?>(selection), 6) }))
                }
            }
            else -> {
                val list = items as List<Pair<String, String>>
                // Here the whole pair, not just its first part, goes to ResetFlagAction and also
                // serves as the remember key.
                for (preset in list) {
                    val composable = pairItemText(preset, 10)
                    DropdownMenuItem(text = s0.cast(composable), onClick = s0.action0(remember(onSelected, preset) { ResetFlagAction(onSelected, preset, v0.V_2.of<Any?>(selection), 6) }))
                }
            }
        }
    }
}
