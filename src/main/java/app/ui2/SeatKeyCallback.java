/*
 * Calls onSeatKey with the captured seat's key when invoked and returns Unit.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentSeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeatKeyCallback implements Function0 {
   /**
    * Kept for the switch, but both branches do the same thing, so no kind changes the outcome.
    */
   public final int kind;
   public final Function1 onSeatKey;
   public final SegmentSeatDto seat;

   public SeatKeyCallback(Function1 onSeatKey, SegmentSeatDto seat, int kind) {
      this.kind = kind;
      this.onSeatKey = onSeatKey;
      this.seat = seat;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            Function1 callback = this.onSeatKey;
            // The key is read from the seat at call time, not at construction.
            String seatKey = this.seat.getSeatKey();
            callback.invoke(seatKey);
            return Unit.INSTANCE;
         }
         default: {
            Function1 callback = this.onSeatKey;
            String seatKey = this.seat.getSeatKey();
            callback.invoke(seatKey);
            return Unit.INSTANCE;
         }
      }
   }
}
