// Stands for coil.compose.AsyncImagePainter.State.Success, the success state (second callback, onSuccess).
package a3

typealias UiEventBase = coil.compose.AsyncImagePainter.State.Success
