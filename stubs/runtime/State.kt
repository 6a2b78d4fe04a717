// Stands for androidx.compose.runtime.State (invented name).
package runtime

interface State : v0.O0_2
