/*
 * Callback that stores an incoming value under key, with kind choosing how it is decoded: 0 treats
 * it as JSON text, 1 as a List<Long>, and any other kind wraps a Long in JsonInt.
 */
package app.ui2

class RawValueHandler(
    private val store: CreationStore2,
    private val key: String,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val text = value as String
                // Malformed JSON becomes null here and falls through to putString.
                val parsed = runCatching { JsonParser.parse(text) }.getOrNull() as? JsonValue
                // Only arrays are stored as parsed values; anything else is kept as raw text
                if (parsed != null && parsed is JsonArray) {
                    store.putValue(key, parsed)
                } else {
                    store.putString(key, text)
                }
            }
            1 -> store.putLongList(key, value as List<Long>)
            else -> store.putValue(key, JsonInt(value as Long))
        }
    }
}
