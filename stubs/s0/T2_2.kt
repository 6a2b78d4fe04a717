// Stands for androidx.compose.material3.SnackbarHostState under its minified name (the gallery's upload notice host).
package s0

typealias T2_2 = androidx.compose.material3.SnackbarHostState
