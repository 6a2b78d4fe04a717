/*
 * Adds a day-mode choice to the wizard answers and passes the new map to the callback. Variant 0
 * stores the one-element list ["one_day"] under "wizard_day_mode". Any other variant stores
 * ["multiple_days"] under the same key.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

public final class DayModeSelector implements M5.a_2 {

   public final int variant;
   public final M5.c_2 callback;
   /**
    * The answers map is never changed here. MapsKt.plus returns a new map on each call, and that
    * new map is what the callback receives.
    */
   public final Map answers;


   public DayModeSelector(M5.c_2 callback, Map answers, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.answers = answers;
   }

   @Override
   public final Object a() {
      switch(this.variant) {
      case 0:
         List oneDay = kotlin.collections.CollectionsKt.listOf("one_day");
         kotlin.Pair oneDayPair = new kotlin.Pair("wizard_day_mode", oneDay);
         // plus replaces any earlier "wizard_day_mode" entry, so calling a() again leaves a single
         // value for the key.
         Map oneDayAnswers = kotlin.collections.MapsKt.plus(this.answers, oneDayPair);
         this.callback.invoke(oneDayAnswers);
         return y5.p_2.a;
      default:
         List multipleDays = kotlin.collections.CollectionsKt.listOf("multiple_days");
         kotlin.Pair multipleDaysPair = new kotlin.Pair("wizard_day_mode", multipleDays);
         Map multipleDaysAnswers = kotlin.collections.MapsKt.plus(this.answers, multipleDaysPair);
         this.callback.invoke(multipleDaysAnswers);
         return y5.p_2.a;
      }
   }
}
