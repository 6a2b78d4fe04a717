// Stands for compose-ui's FocusTargetNode.requestFocus(FocusDirection) (internal to compose-ui), called with the
// direction's Int.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus as requestFocusIn

internal fun FocusTargetNode.requestFocus(direction: Int): Boolean? = requestFocusIn(FocusDirection(direction))
