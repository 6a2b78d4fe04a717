/*
 * Derives one packed constraint value from an input one: it picks a bound from the input's width
 * limits and a rounded-up scale, then packs that bound with the input's maxHeight.
 */
package app.icons;

import app.moderation.internal.BitPacker;
import app.moderation.internal.MathUtils;

public abstract class SizeConstraintPacker {

    public static final long pack(long constraints, boolean expandByScale, int direction, float scale) {
        int targetMaxHeight;
        // Only expandByScale or these direction values use a bounded maxWidth; any other case, or
        // an unbounded width, gives Integer.MAX_VALUE.
        if (expandByScale || direction == 2 || direction == 4 || direction == 5) {
            targetMaxHeight = units.ConstraintMath.hasBoundedWidth(constraints) ? units.ConstraintMath.maxWidth(constraints) : Integer.MAX_VALUE;
        } else {
            targetMaxHeight = Integer.MAX_VALUE;
        }

        int resultMaxHeight;
        // When minWidth already equals the target, as with a fixed width, scale is ignored.
        // Otherwise a scale of 10.2 rounds up to 11 before MathUtils.clamp is applied with
        // minWidth and the target.
        if (units.ConstraintMath.minWidth(constraints) != targetMaxHeight) {
            int referenceHeight = androidx.compose.foundation.text.TextDelegateKt.ceilToIntPx(scale);
            int originalHeight = units.ConstraintMath.minWidth(constraints);
            resultMaxHeight = MathUtils.clamp(referenceHeight, originalHeight, targetMaxHeight);
        } else {
            resultMaxHeight = targetMaxHeight;
        }

        return BitPacker.pack(0, resultMaxHeight, 0, units.ConstraintMath.maxHeight(constraints));
    }
}
