package app.ui2

import com.google.gson.JsonObject

/**
 * An edit of a JSON object handed to a callback that decides when to apply it: invoking it runs
 * [edit] on the target. [kind] tells the receiving screen which kind of edit it is.
 */
class JsonEdit(
    private val edit: (Any?) -> Any?,
    val kind: Int,
) : (JsonObject) -> Unit {
    override fun invoke(target: JsonObject) {
        edit(target)
    }
}
