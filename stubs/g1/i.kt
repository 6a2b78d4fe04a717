// Stands for the Function2 behind the ComposeUiNode.Companion setters (R8-merged lambda class).
package g1

typealias i = Function2<*, *, Unit>
