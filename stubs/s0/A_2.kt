// Stands for androidx.compose.material3.ButtonColors.
package s0

typealias A_2 = androidx.compose.material3.ButtonColors
