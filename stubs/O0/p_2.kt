// Stand-in: O0.p_2 is androidx.compose.ui.graphics.Canvas.
package O0

typealias p_2 = androidx.compose.ui.graphics.Canvas
