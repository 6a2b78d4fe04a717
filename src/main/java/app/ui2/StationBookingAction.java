/*
 * No-argument action that puts several state holders into a starting condition and then starts a
 * ReservePickupCoroutine. It first sets selectedState to true and passes the same value to
 * onComplete. It then clears clearState and empties serviceState. Only after that does it build
 * the job from its captured values and hand it with the scope to W5.x_2.w. The job receives the
 * same holders that were just reset.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.StationPickupDto;
import cz.valrator.kontrola.data.StationServiceSummaryDto;

public final class StationBookingAction implements M5.a_2 {
   public final M5.c_2 onComplete;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final v0.V_2 selectedState;
   public final v0.V_2 clearState;
   public final v0.V_2 serviceState;
   public final StationOrderPreview pickupStore;
   public final StationPickupDto pickupDto;
   public final M131Application application;
   public final String stationName;
   public final boolean flagValue;
   public final String summaryText;
   public final StationServiceSummaryDto summaryDto;
   public final M5.c_2 onSelect;
   public final v0.d0_2 dateStateA;
   public final v0.d0_2 dateStateB;
   public final v0.d0_2 stateA;
   public final v0.d0_2 stateB;
   public final v0.d0_2 stateC;
   public final v0.d0_2 stateD;
   public final v0.d0_2 stateE;
   public final v0.d0_2 stateF;
   public final v0.V_2 resultState;

   /**
    * Stores references only; nothing is reset until a() runs.
    */
   public StationBookingAction(
      M5.c_2 onComplete,
      kotlinx.coroutines.CoroutineScope scope,
      v0.V_2 selectedState,
      v0.V_2 clearState,
      v0.V_2 serviceState,
      StationOrderPreview pickupStore,
      StationPickupDto pickupDto,
      M131Application application,
      String stationName,
      boolean flagValue,
      String summaryText,
      StationServiceSummaryDto summaryDto,
      M5.c_2 onSelect,
      v0.d0_2 dateStateA,
      v0.d0_2 dateStateB,
      v0.d0_2 stateA,
      v0.d0_2 stateB,
      v0.d0_2 stateC,
      v0.d0_2 stateD,
      v0.d0_2 stateE,
      v0.d0_2 stateF,
      v0.V_2 resultState
   ) {
      this.onComplete = onComplete;
      this.scope = scope;
      this.selectedState = selectedState;
      this.clearState = clearState;
      this.serviceState = serviceState;
      this.pickupStore = pickupStore;
      this.pickupDto = pickupDto;
      this.application = application;
      this.stationName = stationName;
      this.flagValue = flagValue;
      this.summaryText = summaryText;
      this.summaryDto = summaryDto;
      this.onSelect = onSelect;
      this.dateStateA = dateStateA;
      this.dateStateB = dateStateB;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.stateE = stateE;
      this.stateF = stateF;
      this.resultState = resultState;
   }

   @Override
   public final Object a() {
      v0.V_2 selected = this.selectedState;
      // The same Boolean.TRUE is stored and then passed to onComplete, so the holder and the
      // callback agree before the job exists.
      Boolean busy = Boolean.TRUE;
      selected.setValue(busy);
      this.onComplete.invoke(busy);
      v0.V_2 clear = this.clearState;
      clear.setValue(null);
      // emptyMap gives a read-only map that cannot be added to, so the holder has to be given a
      // new map to hold entries.
      java.util.Map emptyServices = kotlin.collections.MapsKt.emptyMap();
      v0.V_2 services = this.serviceState;
      services.setValue(emptyServices);
      // Argument order differs from field order: onComplete follows onSelect, and after the six
      // d0_2 states come clear, services, resultState, selected and a final null.
      ReservePickupCoroutine job = new ReservePickupCoroutine(this.pickupStore, this.pickupDto, this.application, this.stationName, this.flagValue, this.summaryText, this.summaryDto, this.onSelect, this.onComplete, this.dateStateA, this.dateStateB, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, clear, services, this.resultState, selected, null);
      // a() returns right after the job is handed over and does not wait for it.
      W5.x_2.w(this.scope, null, null, job, 3);
      return y5.p_2.a;
   }
}
