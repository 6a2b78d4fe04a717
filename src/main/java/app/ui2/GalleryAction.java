/*
 * Replays the trial catalog composable with a stored workspace, range and callback each time it is
 * invoked with a Composer and an int. Every path builds its change flags from the constant 1
 * through Compose's updateChangedFlags, not from any stored value.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog.CatalogRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The three fields are final and set once, so each invocation hands the composable the same
 * workspace, range and callback objects.
 */
public final class GalleryAction implements Function2 {
   public final int kind;
   public final FareWorkspace source;
   public final CatalogRange range;
   public final Function1 callback;

   public GalleryAction(FareWorkspace source, CatalogRange range, Function1 callback, int changed, int kind) {
      this.kind = kind;
      this.source = source;
      this.range = range;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The composer cast happens before the switch, so a wrong first argument fails for every
      // kind alike.
      int kind = this.kind;
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      switch (kind) {
         case 0: {
            // Only bit 0 is set, which Compose reads as a forced recomposition, and no other
            // change bits are carried into the call.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            FareComposables.showTrialCatalog(this.source, this.range, this.callback, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            FareComposables.showTrialCatalog(this.source, this.range, this.callback, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            FareComposables.showTrialCatalog(this.source, this.range, this.callback, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
