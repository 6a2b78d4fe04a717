// Stand-in: Compose.MutableState is androidx.compose.runtime.MutableState under an invented name (the snapshot states v0.d0_2 carry this type too).
package Compose;

public interface MutableState<T> extends runtime.MutableState<T> {
}
