// Stands for coil.compose.AsyncImagePainter.State, the state a painter reports.
package a3

typealias UiEvent2 = coil.compose.AsyncImagePainter.State
