// Stands for androidx.compose.foundation.layout.Arrangement.Horizontal (the type of c0.k_2.a/b).
package c0

typealias b_2 = androidx.compose.foundation.layout.Arrangement.Horizontal
