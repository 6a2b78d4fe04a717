// Stands for coil.compose.AsyncImagePainter.State.Empty, the empty state.
package a3

typealias UiEventNone = coil.compose.AsyncImagePainter.State.Empty
