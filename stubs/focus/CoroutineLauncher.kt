// Stands for androidx.compose.ui.focus.FocusTargetNode (internal to compose-ui) under an invented name;
// requestFocus(direction) is compose's FocusTargetNode.requestFocus(FocusDirection) with the direction's Int.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus as requestFocusIn

internal typealias CoroutineLauncher = FocusTargetNode

internal fun FocusTargetNode.requestFocus(direction: Int): Boolean? = requestFocusIn(FocusDirection(direction))
