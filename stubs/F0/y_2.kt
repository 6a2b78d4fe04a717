// Stands for androidx.compose.runtime.snapshots.SnapshotStateMap (R8-minified name; the code names it without type arguments).
package F0

typealias y_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
