/*
 * Re-enters AdPreviewKt.WeightedRow with the captured title, both resource ids and the click
 * handler, taking the composer from the first argument.
 */
package app.ui2;

public final class RecomposeLambda implements M5.e {
   public final String title;
   public final int resId;
   public final int resId2;
   public final M5.c_2 onClick;
   public final int param;

   public RecomposeLambda(String title, int resId, int resId2, M5.c_2 onClick, int param) {
      this.title = title;
      this.resId = resId;
      this.resId2 = resId2;
      this.onClick = onClick;
      this.param = param;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      v0.n_2 composer = (v0.n_2)obj;
      // param | 1 sets the lowest bit before v0.b_2.D; for example param 4 becomes 5, and 5 stays
      // 5.
      int changedFlags = v0.b_2.D(param | 1);
      AdPreviewKt.WeightedRow(title, resId, resId2, onClick, composer, changedFlags);
      return y5.p_2.a;
   }
}
