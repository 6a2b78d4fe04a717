// Stands for an R8 outline of Compose group ends: each flag ends one group or node (true = node) in order.
package groups

import androidx.compose.runtime.Composer

object GroupOutlines {
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
