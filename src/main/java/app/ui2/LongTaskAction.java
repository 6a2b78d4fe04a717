/*
 * Replays the label composable with a stored text and duration when invoked with a Composer, so
 * the same label can be drawn again later.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongTaskAction implements Function2 {
   public final String label;
   public final long duration;
   public final int kind;

   public LongTaskAction(int kind, long duration, String label) {
      this.label = label;
      this.duration = duration;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // The kind field is used as the base change flags; OR-ing 1 sets the forced-recomposition
      // bit before Compose adjusts them, so kind 2 becomes 3.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.kind | 1);
      TicketWorkshopComponents.ShowLabel(this.label, this.duration, composer, changed);
      return Unit.INSTANCE;
   }
}
