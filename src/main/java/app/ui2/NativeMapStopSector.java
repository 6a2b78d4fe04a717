/*
 * Immutable value holding a color packed in a long plus start and sweep angles as floats.
 * Equality, hashing and the text form are written out by hand, and all three use the fields in the
 * same order: color, start, sweep.
 */
package app.ui2;

import app.util.StringHelpers;

public final class NativeMapStopSector {
   public final long color;
   public final float startDegrees;
   public final float sweepDegrees;

   public NativeMapStopSector(float startDegrees, float sweepDegrees, long color) {
      this.color = color;
      this.startDegrees = startDegrees;
      this.sweepDegrees = sweepDegrees;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NativeMapStopSector)) {
         return false;
      } else {
         long otherColor = ((NativeMapStopSector)other).color;
         // Colors are compared through O0.r_2.c. The floats use Float.compare, so 0.0f and -0.0f
         // count as different and NaN equals NaN.
         if (!O0.r_2.c(this.color, otherColor)) {
            return false;
         } else if (Float.compare(this.startDegrees, ((NativeMapStopSector)other).startDegrees) != 0) {
            return false;
         } else {
            return Float.compare(this.sweepDegrees, ((NativeMapStopSector)other).sweepDegrees) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      int colorSeed = O0.r_2.k;
      // The hash starts as the color's Long.hashCode times 31. StringHelpers.hashFloat then folds
      // in startDegrees with multiplier 31, and the Float.hashCode of sweepDegrees is added last.
      int hash = Long.hashCode(this.color) * 31;
      int combined = StringHelpers.INSTANCE.hashFloat(this.startDegrees, hash, 31);
      return Float.hashCode(this.sweepDegrees) + combined;
   }

   @Override
   public final String toString() {
      // The color is rendered through O0.r_2.i rather than printed as a raw long.
      return "NativeMapStopSector(color=" + O0.r_2.i(this.color) + ", startDegrees=" + this.startDegrees + ", sweepDegrees=" + this.sweepDegrees + ")";
   }
}
