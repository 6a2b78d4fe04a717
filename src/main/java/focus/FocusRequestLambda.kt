/*
 * Holds captured values for one of three callbacks, chosen by kind. Kinds 0 and 1 run during a
 * focus search. Once target is no longer the owner's active node they return true; otherwise they
 * try to move focus from root and return that outcome, or null when the search may go on. Kind 2
 * places column children, taking each x from an alignment and each y from a precomputed array.
 */
package focus

import columns.ChildLayoutData
import columns.ColumnMeasurePolicy
import geometry.FocusOptions
import kotlin.jvm.internal.Lambda
import node.NodeLookup
import placement.LayoutScope
import placement.Placeable
import placement.PlacementScope
import placement.SearchScope
import platform.OwnerView
import search.FocusSearchCallback

/**
 * Focus request and column placement callbacks; [kind] selects which body
 * [invoke] runs with the captured values.
 */
class FocusRequestLambda private constructor(
    private val target: Any,
    private val root: Any,
    private val node: Any?,
    private val index: Int,
    private val extra: Any,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The navigator argument is accepted but not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        navigator: FocusNavigator,
        target: androidx.compose.ui.focus.FocusTargetNode,
        root: androidx.compose.ui.focus.FocusTargetNode,
        node: Any?,
        index: Int,
        extra: FocusOptions,
        kind: Int
    ) : this(target, root, node, index, extra, kind)

    /**
     * In this column-placement form, index is the width that children are aligned within, extra
     * holds one y offset per child, and kind is fixed at 2.
     */
    constructor(
        target: Array<Placeable>,
        root: ColumnMeasurePolicy,
        index: Int,
        node: LayoutScope,
        extra: IntArray
    ) : this(target, root, node, index, extra, kind = 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val event = p1 as SearchScope
                val rootNode = this.root as androidx.compose.ui.focus.FocusTargetNode
                val focusOwner = (NodeLookup.requireOwner(rootNode) as OwnerView).focusOwner as FocusManager

                if (target !== focusOwner.activeNode) {
                    true
                } else {
                    val extras = this.extra as FocusOptions
                    val focusRequested =
                        FocusSearch.requestFocusFrom(rootNode, node as androidx.compose.ui.focus.FocusTargetNode, index, extras)

                    // The result is true or false once focus was granted or the search cannot go
                    // further, and null only when the request failed but the search may still
                    // continue.
                    if (focusRequested || !event.canSearchFurther()) focusRequested else null
                }
            }
            1 -> {
                val event = p1 as SearchScope
                val rootNode = this.root as androidx.compose.ui.focus.FocusTargetNode
                val focusOwner = (NodeLookup.requireOwner(rootNode) as OwnerView).focusOwner as FocusManager

                if (target !== focusOwner.activeNode) {
                    true
                } else {
                    val extras = this.extra as FocusOptions

                    val focusRequested =
                        FocusSearch.findFocusTarget(
                            index,
                            extras,
                            rootNode,
                            node as FocusSearchCallback
                        )

                    val shouldContinueSearch =
                        !focusRequested && event.canSearchFurther()

                    // Same outcome rule as kind 0, with findFocusTarget doing the search.
                    if (shouldContinueSearch) null else focusRequested
                }
            }
            else -> {
                val v = p1 as PlacementScope
                var i = 0

                for (placeable in (this.target as Array<Placeable>)) {
                    val index = i
                    i += 1

                    val layoutDirection = (node as LayoutScope).layoutDirection
                    val placementIndex = this.index

                    // A child's own alignment takes precedence over the column's horizontal
                    // alignment. Both get the free space: width 100 and a 40-wide child give 60.
                    val calculatedPlacementPosition =
                        (placeable.layoutData() as? ChildLayoutData)
                            ?.alignmentProvider
                            ?.align(placementIndex - placeable.width, layoutDirection)

                            ?: (root as ColumnMeasurePolicy)
                                .horizontalAlignment
                                .align(
                                    0,
                                    placementIndex - placeable.width,
                                    layoutDirection
                                )

                    // The y offset is read from extra at the child's position in the array.
                    PlacementScope.place(
                        v,
                        placeable,
                        calculatedPlacementPosition,
                        (this.extra as IntArray)[index]
                    )
                }
                Unit
            }
        }
}
