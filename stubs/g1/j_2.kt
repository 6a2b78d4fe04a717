// Stands for the node factory type of androidx.compose.ui.node.ComposeUiNode.Companion.Constructor (g1.k_2.b),
// a () -> ComposeUiNode; ComposeUiNode is internal to Kotlin callers, so the result is typed Any.
package g1

typealias j_2 = () -> Any
