@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusTargetNode
import app.util.HashCombiner
import kotlin.jvm.internal.Lambda

/**
 * Callbacks chosen by [kind]: kinds 0 and 1 accept a [HashCombiner] and do
 * nothing else, other kinds request focus on the given node.
 */
class UnitLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    /**
     * Kinds 0 and 1 only cast, so a non-HashCombiner argument throws. Every other kind requests
     * focus with the fixed value 7.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0, 1 -> {
                p1 as HashCombiner
                Unit
            }
            else -> (p1 as FocusTargetNode).requestFocus(7)
        }

    /**
     * Shared instances. THIRD is the focus-requesting variant.
     */
    companion object {
        val FIRST: UnitLambda = UnitLambda(1, 0)
        val SECOND: UnitLambda = UnitLambda(1, 1)
        val THIRD: UnitLambda = UnitLambda(1, 2)
    }
}
