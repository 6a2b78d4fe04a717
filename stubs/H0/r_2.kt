// Stands for androidx.compose.ui.Modifier.
package H0

typealias r_2 = androidx.compose.ui.Modifier
