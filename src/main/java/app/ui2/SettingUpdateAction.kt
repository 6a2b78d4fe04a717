/*
 * Applies one settings change to a FareWorkspace at a stored key path, choosing by action code how
 * the incoming value is written.
 */
package app.ui2

import com.google.gson.JsonNull

internal class SettingUpdaterBlock(internal val workspace: FareWorkspace, internal val value: List<String>, internal val action: Int) : (Any?) -> Unit{
    override fun invoke(value: Any?){
        return when(
            this.action
        ){
            0 -> this.workspace.updateString(value as String, this.value)
            // Example: path ["fare"] with true commits JsonInt(1) at ["fare", "requires_seat"];
            // false writes 0 there.
            1 -> this.workspace.commit(
                this.value + "requires_seat",
                JsonInt(if (value as Boolean) 1L else 0L)
            )
            else -> {
                val change = value as String
                // "inherit" stores JsonNull at the path itself instead of a mode string.
                if (change == "inherit") {
                    this.workspace.commit(this.value, JsonNull.INSTANCE)
                } else {
                    this.workspace.updateString(
                        change,
                        this.value + "mode"
                    )
                }
            }
        }
    }
}
