// Stands for androidx.compose.runtime.State (R8-minified name).
package v0

interface O0_2 : androidx.compose.runtime.State<Any?>
