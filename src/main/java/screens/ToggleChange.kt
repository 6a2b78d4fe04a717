package screens

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

/**
 * A checkbox change; [kind] picks what it changes. Kind 8 stores the checked value in the state
 * [target]. Kind 1 is an edit of a JSON form object: invoked with the object, it sets [key] to the
 * checked value [checked] ([target] is the field the checkbox belongs to).
 */
class ToggleChange(
    private val target: Any?,
    private val checked: Boolean,
    private val key: String?,
    private val kind: Int,
) : (Any?) -> Unit {
    constructor(kind: Int, state: MutableState<*>) : this(state, false, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (target as MutableState<Any?>).value = value as Boolean
            else -> (value as JsonObject).addProperty(requireNotNull(key), checked)
        }
    }
}
