/*
 * Holds everything FareComposables.launchSubmit needs (a coroutine scope, the application, a
 * label, a callback and seven MutableState holders) and starts it when the no-argument a() is
 * called. The kind field only chooses the final boolean argument. Fields are passed positionally,
 * so their order here must follow launchSubmit's parameter order.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedWorkflowAction implements M5.a_2 {
   public final CoroutineScope scope;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final M131Application application;
   public final String label;
   public final int kind;
   public final MutableState stateD;
   public final M5.a_2 callback;
   public final MutableState stateE;
   public final MutableState stateF;
   public final MutableState stateG;

   public DelayedWorkflowAction(CoroutineScope scope, MutableState stateA, MutableState stateB, MutableState stateC, M131Application application, String label, MutableState stateD, M5.a_2 callback, MutableState stateE, MutableState stateF, MutableState stateG, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.application = application;
      this.label = label;
      this.stateD = stateD;
      this.callback = callback;
      this.stateE = stateE;
      this.stateF = stateF;
      this.stateG = stateG;
   }

   @Override
   public final Object a() {
      // Both branches pass identical arguments except the trailing boolean: kind 0 submits with
      // false, while kind 1 or kind -5 both submit with true.
      switch (this.kind) {
         case 0:
            FareComposables.launchSubmit(this.scope, this.stateA, this.stateB, this.stateC, this.application, this.label, this.stateD, this.callback, this.stateE, this.stateF, this.stateG, false);
            return Unit.INSTANCE;
         default:
            FareComposables.launchSubmit(this.scope, this.stateA, this.stateB, this.stateC, this.application, this.label, this.stateD, this.callback, this.stateE, this.stateF, this.stateG, true);
            return Unit.INSTANCE;
      }
   }
}
