// Stand-in: Compose.Composer is androidx.compose.runtime.Composer under an invented name (the same composer as v0.n_2; v0.n_2.of gives it under this type).
package Compose;

public interface Composer extends runtime.Composer {
}
