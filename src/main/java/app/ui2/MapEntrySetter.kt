package app.ui2

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Writes the typed value of one text field into [values] under [key]. */
class MapEntrySetter(values: SnapshotStateMap<*, *>, private val key: String, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val values = values as SnapshotStateMap<String, Any?>

    override fun invoke(value: Any?) {
        values[key] = value
    }
}
