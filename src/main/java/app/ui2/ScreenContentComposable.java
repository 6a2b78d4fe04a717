/*
 * Calls one of two composable functions again with the arguments it captured, picked by which
 * constructor built it. The first constructor sets variant 0 with a String extra, and invoke
 * forwards everything to FareComposables.labeledTextField. The second sets variant 1 with an
 * M5.a_2 extra, and invoke forwards to VolunteerScreensKt.showConfirmDialog. The two constructors
 * take texts and flags in a different order, each matching its target.
 */
package app.ui2;

import app.moderation.internal.VolunteerScreensKt;

public final class ScreenContentComposable implements M5.e {

   public final int variant;
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final boolean firstFlag;
   public final boolean secondFlag;
   /**
    * Holds a String for variant 0 and an M5.a_2 for variant 1. invoke casts it by variant, so the
    * variant and the type of the extra must stay in step.
    */
   public final Object extra;
   public final M5.c_2 callback;
   public final int changed;
   public final int defaults;


   /**
    * Parameter order is firstText, secondText, firstFlag, secondFlag, thirdText, extra, the same
    * order labeledTextField takes.
    */
   public ScreenContentComposable(String firstText, String secondText, boolean firstFlag, boolean secondFlag, String thirdText, String extra, M5.c_2 callback, int changed, int defaults) {
      this.variant = 0;
      this.firstText = firstText;
      this.secondText = secondText;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdText = thirdText;
      this.extra = extra;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Here all three texts come before the two flags, matching showConfirmDialog's order.
    */
   public ScreenContentComposable(String firstText, String secondText, String thirdText, boolean firstFlag, boolean secondFlag, M5.a_2 extra, M5.c_2 callback, int changed, int defaults) {
      this.variant = 1;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.extra = extra;
      this.callback = callback;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.variant) {
      case 0: {
         v0.n_2 composer = (v0.n_2)composerValue;
         // The value passed to v0.b_2.D is the stored changed mask with bit 1 set. The
         // changedValue argument from the caller is ignored in both branches.
         int flags = v0.b_2.D(this.changed | 1);
         FareComposables.labeledTextField(this.firstText, this.secondText, this.firstFlag, this.secondFlag, this.thirdText, (String)this.extra, this.callback, composer, flags, this.defaults);
         return y5.p_2.a;
      }
      default: {
         v0.n_2 composer = (v0.n_2)composerValue;
         int flags = v0.b_2.D(this.changed | 1);
         String secondText = this.secondText;
         String thirdText = this.thirdText;
         M5.c_2 callback = this.callback;
         int defaults = this.defaults;
         VolunteerScreensKt.showConfirmDialog(this.firstText, secondText, thirdText, this.firstFlag, this.secondFlag, (M5.a_2)this.extra, callback, composer, flags, defaults);
         return y5.p_2.a;
      }
      }
   }
}
