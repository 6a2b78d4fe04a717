// Stands for the node depth ordering of compose-ui (ascending depth, kotlin.comparisons.naturalOrder).
package node

object Transform {
    val NODE_ORDER: Comparator<Int> = naturalOrder()
}
