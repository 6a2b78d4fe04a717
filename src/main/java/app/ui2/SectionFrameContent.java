/*
 * Two-argument callback that calls SeatPlanKt.drawCellIfEmpty again with the values captured at
 * construction and the supplied composer. The change value passed to invoke is unboxed but not
 * otherwise used; the flags forwarded are derived from changedBits.
 */
package app.ui2;

public final class SectionFrameContent implements M5.e {
   public final SeatLayoutEditing chartData;
   public final SeatPlanTarget colorScheme;
   public final float startX;
   public final float startY;
   public final float endX;
   public final float endY;
   public final SeatPlanTarget endColorScheme;
   public final boolean enabled;
   public final M5.c_2 onClick;
   public final int changedBits;

   public SectionFrameContent(
      SeatLayoutEditing chartData, SeatPlanTarget colorScheme, float startX, float startY, float endX, float endY, SeatPlanTarget endColorScheme, boolean enabled, M5.c_2 onClick, int changedBits
   ) {
      this.chartData = chartData;
      this.colorScheme = colorScheme;
      this.startX = startX;
      this.startY = startY;
      this.endX = endX;
      this.endY = endY;
      this.endColorScheme = endColorScheme;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      v0.n_2 composer = (v0.n_2)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is set before the value goes through v0.b_2.D. For example, changedBits 0
      // becomes 1 and 6 becomes 7, while 7 stays 7.
      int changed = v0.b_2.D(this.changedBits | 1);
      // Arguments follow the field order chartData, colorScheme, the four coordinates,
      // endColorScheme, enabled, onClick, so reordering fields means updating this call to match.
      SeatPlanKt.drawCellIfEmpty(this.chartData, this.colorScheme, this.startX, this.startY, this.endX, this.endY, this.endColorScheme, this.enabled, this.onClick, composer, changed);
      return y5.p_2.a;
   }
}
