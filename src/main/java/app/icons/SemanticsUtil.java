/*
 * Derives accessibility collection item info for a node that carries a SELECTED property and whose
 * parent is a selectable group. applyCollectionItemInfo gathers the parent's children that carry
 * SELECTED and counts how many are placed before the node. It then asks isGridAligned whether
 * those siblings spread more along x than along y, and that answer decides whether the count
 * becomes the column index or the row index written into the AccessibilityNodeInfo.
 */
package app.icons;

import android.view.accessibility.AccessibilityNodeInfo;

import app.accessibility.AccessibilityNodeInfoWrapper;
import app.collections.EmptyList;
import app.collections.ListFactory2;
import app.collections.ListUtils;
import app.errors.Errors;
import app.geometry.ColorOps;
import app.semantics.CollectionInfo;
import app.semantics.LayoutNodeWrapper;
import app.semantics.SemanticsProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Derives accessibility collection item info (row and column index) for a selected-state
 * node inside a selectable group.
 */
public abstract class SemanticsUtil {

    /**
     * Returns true when fewer than two nodes are given, or when the summed distances between
     * neighbouring node centers are larger along x than along y.
     */
    public static final boolean isGridAligned(ArrayList list) {
                        // Lists with zero or one node skip the measurement and reach the final
                        // return true.
                        if (list.size() >= 2) {
                                        List deltas;
                                        if (list.size() <= 1) {
                                                        deltas = (List)EmptyList.INSTANCE;
                                        }
                                        else {
                                                        // Walks neighbouring pairs in list order, so n nodes
                                                        // yield n - 1 deltas, each the absolute x and y
                                                        // distance between two bounds centres.
                                                        final ArrayList pairDeltas = new ArrayList();
                                                        LayoutNodeWrapper previous = (LayoutNodeWrapper)list.get(0);
                                                        final int lastIndex = ListFactory2.lastIndex((List)list);
                                                        int index = 0;
                                                        while (true) {
                                                                        while (index < lastIndex) {
                                                                                        ++index;
                                                                                        final Object value = list.get(index);
                                                                                        final LayoutNodeWrapper next = (LayoutNodeWrapper)value;
                                                                                        // center() packs x as float bits in the high 32 bits
                                                                                        // and y in the low 32 bits; this line compares x and
                                                                                        // the next compares y.
                                                                                        final float abs = Math.abs(Float.intBitsToFloat((int)(previous.boundsInRoot().center() >> 32)) - Float.intBitsToFloat((int)(next.boundsInRoot().center() >> 32)));
                                                                                        final float abs2 = Math.abs(Float.intBitsToFloat((int)(previous.boundsInRoot().center() & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(next.boundsInRoot().center() & 0xFFFFFFFFL)));
                                                                                        // Repacks the two distances in the same layout, x
                                                                                        // high and y low, so the sum and the final
                                                                                        // comparison read them back alike.
                                                                                        final long packed = (long)Float.floatToRawIntBits(abs) << 32 | (0xFFFFFFFFL & (long)Float.floatToRawIntBits(abs2));
                                                                                        pairDeltas.add(new ColorOps(packed));
                                                                                        previous = (LayoutNodeWrapper)value;
                                                                        }
                                                                        deltas = (List)pairDeltas;
                                                                        break;
                                                        }
                                        }
                                        long total;
                                        // Two nodes give exactly one delta, used directly as the
                                        // total; longer lists fold the rest in with ColorOps.plus.
                                        if (deltas.size() == 1) {
                                                        total = ((ColorOps)ListUtils.first((List)deltas)).packed;
                                        }
                                        else {
                                                        if (deltas.isEmpty()) {
                                                                        Errors.fail("Empty collection can't be reduced.");
                                                        }
                                                        Object sum = ListUtils.first((List)deltas);
                                                        for (int lastDelta = ListFactory2.lastIndex((List)deltas), deltaIndex = 1; deltaIndex <= lastDelta; ++deltaIndex) {
                                                                        final Object delta = deltas.get(deltaIndex);
                                                                        sum = new ColorOps(ColorOps.plus(((ColorOps)sum).packed, ((ColorOps)delta).packed));
                                                        }
                                                        total = ((ColorOps)sum).packed;
                                        }
                                        // True means the y part of the total is below the x part.
                                        // Example: centres (0,0), (10,1), (20,2) give deltas
                                        // (10,1) and (10,1); if plus adds each half, the total is
                                        // (20,2) and 2 < 20 returns true.
                                        final float x = Float.intBitsToFloat((int)(total >> 32));
                                        return Float.intBitsToFloat((int)(total & 0xFFFFFFFFL)) < x;
                        }
                        return true;
    }

    /**
     * Sets the collection item info of a selectable node from its position among the
     * selectable siblings in its parent's selectable group.
     */
    public static final void applyCollectionItemInfo(AccessibilityNodeInfoWrapper nodeInfo, LayoutNodeWrapper node) {
        // A node whose config already has a COLLECTION_ITEM_INFO value makes this method throw
        // before any other check.
        if (node.getConfig().map.get(SemanticsProperties.COLLECTION_ITEM_INFO) != null) {
            throw new ClassCastException();
        }

        // Nodes without a parent, or whose parent lacks SELECTABLE_GROUP, are left untouched.
        LayoutNodeWrapper parent = node.getParent();
        if (parent == null) return;
        Object parentRole = parent.getConfig().map.get(SemanticsProperties.SELECTABLE_GROUP);
        if (parentRole == null) return;

        // A parent COLLECTION_INFO with a negative row or column count ends the method too; a
        // missing one does not.
        CollectionInfo parentRoleVal = (CollectionInfo)parent.getConfig().map.get(SemanticsProperties.COLLECTION_INFO);
        if (parentRoleVal != null && (parentRoleVal.rowCount < 0 || parentRoleVal.columnCount < 0)) {
            return;
        }

        // The key only has to be present; a SELECTED mapped to null still qualifies.
        if (!node.getConfig().map.containsKey(SemanticsProperties.SELECTED)) return;

        ArrayList selectableSiblings = new ArrayList();
        List allChildren = LayoutNodeWrapper.children(4, parent);
        int nodeIndex = 0;
        for (int i = 0; i < allChildren.size(); i++) {
            LayoutNodeWrapper curr = (LayoutNodeWrapper)allChildren.get(i);
            if (!curr.getConfig().map.containsKey(SemanticsProperties.SELECTED)) continue;
            selectableSiblings.add(curr);
            // Counts siblings with a strictly smaller placeOrder, so the node itself and equal
            // orders are skipped; placeOrders 0, 3 and 5 with the node at 5 give index 2.
            if (curr.layoutNode.placeOrder() < node.layoutNode.placeOrder()) {
                nodeIndex++;
            }
        }

        if (selectableSiblings.isEmpty()) return;

        // True puts the node in row 0 at column nodeIndex, false in column 0 at row nodeIndex;
        // both spans are passed as 1.
        boolean isGrid = isGridAligned(selectableSiblings);
        int row    = isGrid ? 0         : nodeIndex;
        int column = isGrid ? nodeIndex : 0;

        // A null SELECTED value is reported as not selected, and the heading flag is passed as
        // false.
        Object selected = node.getConfig().map.get(SemanticsProperties.SELECTED);
        nodeInfo.info.setCollectionItemInfo(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        row, 1, column, 1, false,
                        ((Boolean)(selected == null ? Boolean.FALSE : selected)).booleanValue()));
    }
}
