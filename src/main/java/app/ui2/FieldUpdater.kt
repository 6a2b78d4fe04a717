/*
 * Stores a value under a fixed key in a shared map and then reports onChanged(true); kind 3
 * expects a Boolean, any other kind a String, and a wrong type throws.
 */
package app.ui2

private class FieldUpdater(
    private val key: String,
    private val store: MutableMap<String, Any?>,
    private val onChanged: (Boolean) -> Unit,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (kind == 3) {
            val value = p1 as Boolean
            store[key] = value
            onChanged(true)
        } else {
            val value = p1 as String
            store[key] = value
            onChanged(true)
        }
    }
}
