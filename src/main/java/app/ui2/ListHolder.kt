package app.ui2

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Form values by key in a snapshot map, so Compose redraws the fields that read a changed key. */
class ListHolder(private val entriesMap: SnapshotStateMap<String, Any?> = mutableStateMapOf()) :
    MutableMap<String, Any?> by entriesMap {
    companion object {
        /** No shared items: each form keeps its own holder. */
        val items: List<Any?> = emptyList()
    }
}
