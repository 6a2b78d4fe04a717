package app.ui2

/** Writes one route editor field into the draft: 0 the name, 1 the required segments, else the consist. */
class FieldSetter(private val actions: CreationStore2, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> actions.putString("name", value as String)
            1 -> actions.putLongList("required_segment_ids", value as List<Long>)
            else -> actions.putString("consist_id", value as String? ?: "")
        }
    }
}
