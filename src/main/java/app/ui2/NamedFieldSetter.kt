package app.ui2

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive

/** Writes the chosen point id into the draft under [key]; no choice writes JSON null. */
class NamedFieldSetter(private val actions: CreationStore2, private val key: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        actions.putValue(key, if (value == null) JsonNull.INSTANCE else JsonPrimitive(value as Number))
    }
}
