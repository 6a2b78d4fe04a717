// Stands for androidx.compose.runtime.Composer (invented name; the same composer as v0.n_2).
package v0

interface Composer : n_2
