/*
 * A click action that moves one segment category's selected quantity down (variant 0) or up (any
 * other variant), starting from the count captured when the action was built. It writes a new
 * quantities map in which the category id maps to that count minus or plus one. It then clears the
 * session's planning selection.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentCategoryDto;

import java.util.Map;

public final class CategoryIndexStep implements M5.a_2 {
    public final int variant;
    public final booking.ViewModel session;
    public final SegmentCategoryDto category;
    public final int count;

    @Override
    public final Object a() {
        int i = this.variant;
        int i2 = this.count;
        booking.ViewModel bookingSession = this.session;
        SegmentCategoryDto category = this.category;
        switch (i) {
            case 0:
                Map<String, Integer> quantities = bookingSession.getSelectedQuantities();
                String id = category.getId();
                // This uses the captured count, not the value now in the map, so a step built with
                // count 3 always writes 2.
                Integer newCount = Integer.valueOf(i2 - 1);
                // MapsKt.plus returns a new map with the pair added or replaced. The old map stays
                // as it was, and setValue receives a different instance.
                Map<String, Integer> updated = kotlin.collections.MapsKt.plus(quantities, new kotlin.Pair(id, newCount));
                bookingSession.getQuantities().setValue(updated);
                bookingSession.clearPlanningSelection();
                return y5.p_2.a;
            default:
                Map<String, Integer> quantities2 = bookingSession.getSelectedQuantities();
                String id2 = category.getId();
                Integer newCount2 = Integer.valueOf(i2 + 1);
                Map<String, Integer> updated2 = kotlin.collections.MapsKt.plus(quantities2, new kotlin.Pair(id2, newCount2));
                bookingSession.getQuantities().setValue(updated2);
                bookingSession.clearPlanningSelection();
                return y5.p_2.a;
        }
    }
    /**
     * The third argument is the count and the fourth the variant.
     */
    public CategoryIndexStep(booking.ViewModel bookingSession, SegmentCategoryDto segmentCategoryDto, int i, int i2) {
        this.variant = i2;
        this.session = bookingSession;
        this.category = segmentCategoryDto;
        this.count = i;
    }
}
