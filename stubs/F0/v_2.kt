// Stands for androidx.compose.runtime.snapshots.SnapshotStateList (R8-minified name).
package F0

typealias v_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
