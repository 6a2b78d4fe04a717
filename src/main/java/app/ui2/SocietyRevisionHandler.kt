/*
 * Routes a value from a revision UI by kind. Kinds 0 and 1 behave the same: the value must be a
 * JsonObject, and it is passed with the workspace's occurrence id to the callback held in
 * callbackState, or dropped if none is set. Any other kind takes a String and hands it with
 * "society_revision" to workspace.updateRuleOrSave, ignoring blank input.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

class SocietyRevisionHandler(
    val workspace: FareWorkspace,
    val callbackState: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val rule = value as JsonObject
                val rule2 =
                    callbackState.value as CoroutineFunction2<JsonObject, Any?, Unit>?
                rule2?.invoke(rule, workspace.occurrenceId())
            }

            1 -> {
                val rule = value as JsonObject
                val rule2 =
                    callbackState.value as CoroutineFunction2<JsonObject, Any?, Unit>?
                rule2?.invoke(rule, workspace.occurrenceId())
            }

            else -> {
                val saltValue = value as String
                if (!saltValue.isBlank()) {
                    workspace.updateRuleOrSave(
                        callbackState,
                        saltValue,
                        "society_revision"
                    )
                }
            }
        }
    }
}
