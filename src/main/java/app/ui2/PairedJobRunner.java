/*
 * Implements Function2 so that, on invoke with a Composer, it calls AdPreviewKt.webOnlyNotice with
 * the two captured no-argument actions. It ignores the second argument and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairedJobRunner implements Function2 {
   public final int $changed2;
   public final M5.a_2 $first;
   public final M5.a_2 $second;

   public PairedJobRunner(M5.a_2 first, M5.a_2 second, int $changed1, int $changed) {
      this.$changed2 = $changed;
      this.$first = first;
      this.$second = second;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      AdPreviewKt.webOnlyNotice(this.$first, this.$second, $composer, v0.b_2.D(1));
      return Unit.INSTANCE;
   }
}
