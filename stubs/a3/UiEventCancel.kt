// Stands for coil.compose.AsyncImagePainter.State.Error, the error state.
package a3

typealias UiEventCancel = coil.compose.AsyncImagePainter.State.Error
