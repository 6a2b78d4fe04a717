/*
 * Immutable value describing a dashed route line: a packed long colour, dash length, gap and
 * pattern phase. equals compares all four fields, hashCode folds the same four in a fixed order,
 * and toString prints them under the name NativeMapRouteStroke.
 */
package app.ui2;

import app.graphics.BorderHelper;
import app.util.StringHelpers;

public final class RouteStrokeStyle {
    /** Barva čáry. */
    public final long color;

    /** Délka čárky. */
    public final float length;

    /** Mezera mezi čárkami. */
    public final float gap;

    /** Posunutí vzoru. */
    public final float phase;

    public RouteStrokeStyle(long color, float length, float gap, float phase) {
        this.color = color;
        this.length = length;
        this.gap = gap;
        this.phase = phase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteStrokeStyle)) {
            return false;
        }
        RouteStrokeStyle other = (RouteStrokeStyle) obj;
        // The colour is compared through BorderHelper.equalsValue. The floats use Float.compare,
        // which treats NaN as equal to NaN and 0.0 as unequal to -0.0, consistent with the
        // Float-based hashing below.
        if (!BorderHelper.equalsValue(this.color, other.color)) {
            return false;
        }
        if (Float.compare(this.length, other.length) != 0) {
            return false;
        }
        if (Float.compare(this.gap, other.gap) != 0) {
            return false;
        }
        return Float.compare(this.phase, other.phase) == 0;
    }

    @Override
    public final int hashCode() {
        int i = BorderHelper.marker;
        // Built as a chain with multiplier 31: the colour hash times 31 is folded with length,
        // then with gap, and phase is added last. Reordering the fields changes every hash value.
        return Float.hashCode(this.phase) + StringHelpers.INSTANCE.hashFloat(this.gap, StringHelpers.INSTANCE.hashFloat(this.length, Long.hashCode(this.color) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "NativeMapRouteStroke(color=" + BorderHelper.format(this.color) + ", length=" + this.length + ", gap=" + this.gap + ", phase=" + this.phase + ")";
    }
}
