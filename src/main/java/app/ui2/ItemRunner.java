/*
 * Implements Function2 so that, given a Composer as its first argument, it calls
 * AiSettingsScreens.showFaresItem with the captured $result and $onEditVehicle. It ignores the
 * second argument and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRunner implements Function2 {
   public final int $onDeleteVehicle;
   public final CreationRegularState $result;
   public final EventViewModel $onEditVehicle;

   public ItemRunner(CreationRegularState $result, EventViewModel $onEditVehicle, int $onDeleteVehicle, int $changed) {
      this.$onDeleteVehicle = $changed;
      this.$result = $result;
      this.$onEditVehicle = $onEditVehicle;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer $composer = (Composer)p1;
      AiSettingsScreens.showFaresItem(this.$result, this.$onEditVehicle, $composer, v0.b_2.D(1));
      return Unit.INSTANCE;
   }
}
