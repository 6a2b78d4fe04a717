// Stands for coil.compose.AsyncImagePainter.State.Loading, the loading state (first callback, onLoading).
package a3

typealias UiEvent = coil.compose.AsyncImagePainter.State.Loading
