/*
 * Captures every argument of the station service screen and replays that composable when invoked
 * with a Composer and an int. Eleven of the stored values pass through unchanged, in the same
 * order as the constructor, followed by the composer and change flags derived from requestTag, so
 * changing the screen's parameters means changing the constructor, the fields and the call
 * together.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.PublicProfileDto;
import cz.valrator.kontrola.data.StationPickupDto;
import cz.valrator.kontrola.data.StationServiceSummaryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class StationLoadAction implements Function2 {
   public final M131Application application;
   public final String query;
   public final StationServiceSummaryDto serviceSummary;
   public final StationPickupDto pickup;
   public final boolean flag;
   /**
    * profile and the two booleans are plain values, while onCancel, onSuccess and onError are
    * callbacks handed straight to the screen.
    */
   public final PublicProfileDto profile;
   public final Function0 onCancel;
   public final Function1 onSuccess;
   public final boolean flagAlt;
   public final Function1 onError;
   public final Map options;
   public final int requestTag;

   public StationLoadAction(M131Application application, String query, StationServiceSummaryDto serviceSummary, StationPickupDto pickup, boolean flag, PublicProfileDto profile, Function0 onCancel, Function1 onSuccess, boolean flagAlt, Function1 onError, Map options, int requestTag) {
      this.application = application;
      this.query = query;
      this.serviceSummary = serviceSummary;
      this.pickup = pickup;
      this.flag = flag;
      this.profile = profile;
      this.onCancel = onCancel;
      this.onSuccess = onSuccess;
      this.flagAlt = flagAlt;
      this.onError = onError;
      this.options = options;
      this.requestTag = requestTag;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // requestTag is used only to build the change flags: bit 0 is set before Compose's
      // updateChangedFlags adjusts them, so a requestTag of 4 goes in as 5.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.requestTag | 1);
      M131Application application = this.application;
      Function1 onError = this.onError;
      Map options = this.options;
      // Two booleans go in, flag fifth and flagAlt ninth, so swapping them in the constructor call
      // would still compile and would only show up as wrong screen behavior.
      PreviewMapper.stationServiceScreen(application, this.query, this.serviceSummary, this.pickup, this.flag, this.profile, this.onCancel, this.onSuccess, this.flagAlt, onError, options, composer, changed);
      return Unit.INSTANCE;
   }
}
