/*
 * Implements Function2 so that, on invoke with a Composer, it calls
 * FareComposables.ReassignByRosterRow with the two captured booleans and the retry callback. The
 * final argument is v0.b_2.D(1), and Unit is returned.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryTaskRunner implements Function2 {
   public final boolean $forceRefresh;
   public final boolean $showError;
   public final M5.c_2 $onRetry;

   public RetryTaskRunner(boolean $forceRefresh, boolean $showError, M5.c_2 $onRetry, int $changed) {
      this.$forceRefresh = $forceRefresh;
      this.$showError = $showError;
      this.$onRetry = $onRetry;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      int changedFlags = v0.b_2.D(1);
      FareComposables.ReassignByRosterRow(this.$forceRefresh, this.$showError, this.$onRetry, $composer, changedFlags);
      return Unit.INSTANCE;
   }
}
