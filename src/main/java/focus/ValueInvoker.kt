@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda

/**
 * Requests focus on the given node with the fixed [index].
 */
class ValueInvoker(
    private val index: Int,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Both kinds make the same call with the captured index.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as FocusTargetNode).requestFocus(index)
        else -> (p1 as FocusTargetNode).requestFocus(index)
    }
}
