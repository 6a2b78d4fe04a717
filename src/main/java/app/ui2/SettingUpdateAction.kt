package app.ui2

import app.json.JsonInt

/**
 * The action selects the handler: 0 commits a string at the path, 1 commits the seat flag as a
 * JSON int, and any other value sets or inherits the mode.
 */
internal class SettingUpdaterBlock(internal val workspace: FareWorkspace, internal val value: List<String>, internal val action: Int) : (Any?) -> Unit{
    override fun invoke(value: Any?){
        return when(
            this.action
        ){
            0 -> this.workspace.commitValue(value as String, this.value)
            1 -> this.workspace.commit(
                this.value + "requires_seat",
                JsonInt(value as Boolean)
            )
            else -> {
                val change = value as String
                // "inherit" removes the override by committing null at the base path, not under
                // "mode".
                if (change == "inherit") {
                    this.workspace.commit(this.value, null)
                } else {
                    this.workspace.commitValue(
                        change,
                        this.value + "mode"
                    )
                }
            }
        }
    }
}
