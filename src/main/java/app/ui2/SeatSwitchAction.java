/*
 * Menu action for one seat that wraps the seat in a SeatEditAction with an edit code chosen by
 * kind and passes that edit, together with seven shared layout states, to
 * SeatLayoutScreens.applyLayoutChange. The mapping from kind to code is not in order: kind 0 gives
 * 1, 1 gives 3, 2 gives 4, 3 gives 2, 4 gives 6, 5 gives 0, and any other value gives 5. The same
 * seven states reach applyLayoutChange in the same order on every branch, so only the code
 * differs.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.SeatCoordinateDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeatSwitchAction implements Function0 {
   /**
    * Selects the edit code; any value above 5 or below 0 takes the default branch and produces
    * code 5.
    */
   public final int kind;
   public final SeatCoordinateDto seat;
   public final MutableState stateA;
   public final MutableState stateB;
   public final MutableState stateC;
   public final MutableState stateD;
   public final MutableState stateE;
   public final MutableState stateF;
   public final MutableState stateG;

   /**
    * kind comes last here; each state is stored under the letter it is passed as, and the calls
    * below forward them in A to G order, so callers must pass them in the order applyLayoutChange
    * expects.
    */
   public SeatSwitchAction(SeatCoordinateDto seat, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, int kind) {
      this.kind = kind;
      this.seat = seat;
      this.stateA = stateA;
      this.stateB = stateB;
      this.stateC = stateC;
      this.stateD = stateD;
      this.stateE = stateE;
      this.stateF = stateF;
      this.stateG = stateG;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            SeatCoordinateDto seat = this.seat;
            // Each branch creates a new edit object on every invocation, so no edit is shared
            // between clicks.
            SeatEditAction edit = new SeatEditAction(seat, 1);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            // States go in as A, B, C, D, E, F, G; B and C are read from the fields directly and
            // the rest through locals, but the order is identical in every branch.
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         case 1: {
            SeatCoordinateDto seat = this.seat;
            SeatEditAction edit = new SeatEditAction(seat, 3);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         case 2: {
            SeatCoordinateDto seat = this.seat;
            SeatEditAction edit = new SeatEditAction(seat, 4);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         case 3: {
            SeatCoordinateDto seat = this.seat;
            // Kind 3 maps to code 2 while kind 1 maps to 3, so kind and code must not be assumed
            // to line up when adding a branch.
            SeatEditAction edit = new SeatEditAction(seat, 2);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         case 4: {
            SeatCoordinateDto seat = this.seat;
            SeatEditAction edit = new SeatEditAction(seat, 6);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         case 5: {
            SeatCoordinateDto seat = this.seat;
            // Kind 5 is the only branch that produces code 0.
            SeatEditAction edit = new SeatEditAction(seat, 0);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
         // For example kind 7 lands here and builds SeatEditAction(seat, 5), the same edit as kind
         // 6 or kind -1.
         default: {
            SeatCoordinateDto seat = this.seat;
            SeatEditAction edit = new SeatEditAction(seat, 5);
            MutableState stateA = this.stateA;
            MutableState stateD = this.stateD;
            MutableState stateE = this.stateE;
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            SeatLayoutScreens.applyLayoutChange(stateA, this.stateB, this.stateC, stateD, stateE, stateF, stateG, edit);
            return Unit.INSTANCE;
         }
      }
   }
}
