// Stands for androidx.compose.foundation.layout.PaddingValues.
package c0

typealias j0_2 = androidx.compose.foundation.layout.PaddingValues
