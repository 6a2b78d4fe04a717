/*
 * Orders items by a rule picked by kind. Most kinds ask a delegate comparator first and compare a
 * field of the items only on a tie, so the delegate sets the main order and the field settles
 * equal pairs. Kind 0 ranks ratios by closeness to a target ratio, kind 3 by position in a list of
 * longs, and kind 9 by whether an id is in a list; none of these three uses a delegate comparator.
 */
package sorting

import android.util.Rational
import androidx.collection.LongList
import app.moderation.internal.ComparisonUtils
import cz.valrator.kontrola.data.InternalConversationDto
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import cz.valrator.kontrola.data.MarketingCampaignDto
import cz.valrator.kontrola.data.SeatLayoutCellDto
import layout.LayoutNodeWrapper
import node.Transform
import app.ui2.ItemComparator
import app.ui2.NativeMapDeparture
import app.ui2.PendingPushAcknowledgement
import app.ui2.SiteEditorBlock
import app.ui2.TargetIdComparator

/**
 * Comparator whose ordering is chosen by [kind]. Most kinds break ties of the
 * [delegate] comparator by a field of the compared items.
 */
class SortKeyComparator(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?
) : Comparator<Any?> {

    /**
     * Shortcut for kind 1: order by the given comparator, then by node depth.
     */
    constructor(delegate: Comparator<*>) :
        this(kind = 1, delegate = delegate)

    /**
     * Every kind above 10 falls through to the seat cell column rule.
     */
    override fun compare(left: Any?, right: Any?): Int =
        when (kind) {
            0 -> compareByHandlerGroup(left, right)
            1 -> compareBeforeHandlerTraversal(left, right)
            2 -> compareByThenLayer(left, right)
            3 -> compareBySequenceIndex(left, right)
            4 -> compareByMarketingCampaignOrder(left, right)
            5 -> compareByInternalConversationOrder(left, right)
            6 -> compareByNativeMapDeparture(left, right)
            7 -> compareBySiteEditorBlock(left, right)
            8 -> compareByPendingPushAcknowledgement(left, right)
            9 -> compareBySelectedSegmentOverride(left, right)
            10 -> compareBySeatLayoutCellRow(left, right)
            else -> compareBySeatLayoutCellColumn(left, right)
        }

    // Ratios closer to the target ratio in [delegate] sort first.
    private fun compareByHandlerGroup(left: Any?, right: Any?): Int {
        left as Rational
        right as Rational
        delegate as Rational
        val leftValue = left.toFloat()
        val leftTarget = delegate.toFloat()
        // Each fraction is the smaller value divided by the larger, so an exact match gives 1.
        // Target 4/3 ≈ 1.333 and left 16/9 ≈ 1.778 give 0.75; right 3/2 = 1.5 gives 0.889.
        val leftFraction = if (leftValue > leftTarget) leftTarget / leftValue else leftValue / leftTarget
        val rightValue = right.toFloat()
        val rightTarget = delegate.toFloat()
        val rightFraction = if (rightValue > rightTarget) rightTarget / rightValue else rightValue / rightTarget
        // The arguments are swapped so that the larger fraction sorts first: 0.889 compared with
        // 0.75 is positive, which puts the left 16/9 after 3/2.
        return rightFraction.compareTo(leftFraction)
    }

    private fun compareBeforeHandlerTraversal(left: Any?, right: Any?): Int {
        @Suppress("UNCHECKED_CAST")
        delegate as Comparator<Any?>
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            val leftDepth = (left as LayoutNodeWrapper).depth
            val rightDepth = (right as LayoutNodeWrapper).depth
            // Ties left by the delegate are settled by depth through Transform.NODE_ORDER.
            Transform.NODE_ORDER.compare(leftDepth, rightDepth)
        }
    }

    private fun compareByThenLayer(left: Any?, right: Any?): Int {
        // The delegate is itself a SortKeyComparator, so its own kind decides the first ordering
        // before layer breaks ties.
        delegate as SortKeyComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            val leftLayer = (left as LayoutNodeWrapper).layer
            val rightLayer = (right as LayoutNodeWrapper).layer

            ComparisonUtils.compareValues(leftLayer, rightLayer)
        }
    }

    private fun compareBySequenceIndex(left: Any?, right: Any?): Int {
        left as Number
        right as Number
        delegate as LongList
        // indexOf gives -1 for values not in the list, so absent values get the lowest index. With
        // list [7, 3], 7 maps to 0, 3 to 1 and 5 to -1.
        val leftIndex = delegate.indexOf(left.toLong())
        val rightIndex = delegate.indexOf(right.toLong())
        return ComparisonUtils.compareValues(leftIndex, rightIndex)
    }

    private fun compareByMarketingCampaignOrder(
        left: Any?,
        right: Any?
    ): Int {
        delegate as TargetIdComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            // A status equal to the string requested weighs 0, and any other status weighs 1.
            val leftWeight =
                if (
                    (left as MarketingCampaignDto)
                        .status == "requested"
                ) {
                    0
                } else {
                    1
                }

            val rightWeight =
                if (
                    (right as MarketingCampaignDto)
                        .status == "requested"
                ) {
                    0
                } else {
                    1
                }

            ComparisonUtils.compareValues(leftWeight, rightWeight)
        }
    }

    private fun compareByInternalConversationOrder(
        left: Any?,
        right: Any?
    ): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            // The arguments are swapped, right id before left, which reverses the order used by
            // the other tie-breakers.
            ComparisonUtils.compareValues(
                (right as InternalConversationDto).id,
                (left as InternalConversationDto).id
            )
        }
    }

    private fun compareByNativeMapDeparture(left: Any?, right: Any?): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            // Same pattern as the next kinds: delegate first, then one field passed left before
            // right.
            ComparisonUtils.compareValues(
                (left as NativeMapDeparture).legId,
                (right as NativeMapDeparture).legId
            )
        }
    }

    private fun compareBySiteEditorBlock(left: Any?, right: Any?): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            ComparisonUtils.compareValues(
                (left as SiteEditorBlock).id,
                (right as SiteEditorBlock).id
            )
        }
    }

    private fun compareByPendingPushAcknowledgement(
        left: Any?,
        right: Any?
    ): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            ComparisonUtils.compareValues(
                (left as PendingPushAcknowledgement).deliveryId,
                (right as PendingPushAcknowledgement).deliveryId
            )
        }
    }

    // Segments whose id is in the [delegate] list sort last.
    private fun compareBySelectedSegmentOverride(
        left: Any?,
        right: Any?
    ): Int {
        // Only the first element of each pair is read, and its id is looked up in delegate with
        // contains. Delegate [5] with left id 5 and right id 2 gives 1 against 0.
        val leftId = ((left as Pair<*, *>).first as ManagedRouteSegmentChoiceDto).id
        delegate as List<*>
        val leftSelected =
            if (delegate.contains(leftId)) {
                1
            } else {
                0
            }

        val rightSelected =
            if (delegate.contains(((right as Pair<*, *>).first as ManagedRouteSegmentChoiceDto).id)) {
                1
            } else {
                0
            }

        return ComparisonUtils.compareValues(leftSelected, rightSelected)
    }

    private fun compareBySeatLayoutCellRow(left: Any?, right: Any?): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            // Kinds 10 and above differ only in using row here and column in the next rule.
            ComparisonUtils.compareValues(
                (left as SeatLayoutCellDto).row,
                (right as SeatLayoutCellDto).row
            )
        }
    }

    private fun compareBySeatLayoutCellColumn(left: Any?, right: Any?): Int {
        delegate as ItemComparator
        val primaryOrder = delegate.compare(left, right)

        return if (primaryOrder != 0) {
            primaryOrder
        } else {
            ComparisonUtils.compareValues(
                (left as SeatLayoutCellDto).column,
                (right as SeatLayoutCellDto).column
            )
        }
    }
}
