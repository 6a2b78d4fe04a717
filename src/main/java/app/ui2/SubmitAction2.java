/*
 * Click handler that starts a segment event on the reservation management screen by forwarding its
 * captured organization, job launcher, coroutine scope, nine shared states, application and label
 * to ReservationManagementScreen.startSegmentEvent, with true as the last argument.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitAction2 implements Function0 {
   public final int kind;
   public final OrganizationEntity organization;
   public final PublicGalleryJobLauncher info;
   /**
    * Holds a CoroutineScope despite its name; it is forwarded third to startSegmentEvent.
    */
   public final CoroutineScope callback;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;
   public final MutableState stateE;
   public final MutableState stateF;
   public final M131Application application;
   public final MutableState stateG;
   public final MutableState stateH;
   public final String label;
   public final MutableState stateI;

   /**
    * kind comes last and only picks the switch branch; both branches forward the same fields in
    * the same order with the same final true.
    */
   public SubmitAction2(OrganizationEntity organization, PublicGalleryJobLauncher info, CoroutineScope callback, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, M131Application application, MutableState stateG, MutableState stateH, String label, MutableState stateI, int kind) {
      this.kind = kind;
      this.organization = organization;
      this.info = info;
      this.callback = callback;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.stateE = stateE;
      this.stateF = stateF;
      this.application = application;
      this.stateG = stateG;
      this.stateH = stateH;
      this.label = label;
      this.stateI = stateI;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Arguments follow the constructor order minus kind, ending with the constant true;
            // the states go A through F, then application, G, H, label and I, and that
            // interleaving must be kept if parameters change.
            ReservationManagementScreen.startSegmentEvent(this.organization, this.info, this.callback, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.application, this.stateG, this.stateH, this.label, this.stateI, true);
            return Unit.INSTANCE;
         default:
            ReservationManagementScreen.startSegmentEvent(this.organization, this.info, this.callback, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.application, this.stateG, this.stateH, this.label, this.stateI, true);
            return Unit.INSTANCE;
      }
   }
}
