// Stands for androidx.compose.runtime.State (R8-minified name).
package v0

interface O0_2<out T> : androidx.compose.runtime.State<T>
