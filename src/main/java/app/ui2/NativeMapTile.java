/*
 * Value type for one map tile: an integer zoom, x and y plus float left and top pixel offsets,
 * with text form, hashing and equality all covering the five fields.
 */
package app.ui2;

import app.util.StringHelpers;

public final class NativeMapTile {
   public final int zoom;
   public final int x;
   public final int y;
   public final float leftPx;
   public final float topPx;

   public NativeMapTile(int zoom, int x, int y, float leftPx, float topPx) {
      this.zoom = zoom;
      this.x = x;
      this.y = y;
      this.leftPx = leftPx;
      this.topPx = topPx;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("NativeMapTile(zoom=");
      sb.append(this.zoom);
      sb.append(", x=");
      sb.append(this.x);
      sb.append(", y=");
      sb.append(this.y);
      sb.append(", leftPx=");
      sb.append(this.leftPx);
      sb.append(", topPx=");
      sb.append(this.topPx);
      sb.append(')');
      return sb.toString();
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31; the leftPx step goes through
      // StringHelpers.hashFloat with the running result and 31, and topPx is added last with no
      // final multiply.
      int result = Integer.hashCode(this.zoom) * 31;
      result = (Integer.hashCode(this.x) + result) * 31;
      result = (Integer.hashCode(this.y) + result) * 31;
      result = StringHelpers.INSTANCE.hashFloat(this.leftPx, result, 31);
      return Float.hashCode(this.topPx) + result;
   }

   @Override
   public final boolean equals(Object other) {
      // The identity check returns early, so comparing a tile with itself never reaches the field
      // comparisons.
      if (this == other) {
         return true;
      } else if (!(other instanceof NativeMapTile)) {
         return false;
      } else {
         NativeMapTile tile = (NativeMapTile)other;
         if (this.zoom != tile.zoom) {
            return false;
         } else if (this.x != tile.x) {
            return false;
         } else if (this.y != tile.y) {
            return false;
         } else if (Float.compare(this.leftPx, tile.leftPx) != 0) {
            return false;
         } else {
            return Float.compare(this.topPx, tile.topPx) == 0;
         }
      }
   }
}
