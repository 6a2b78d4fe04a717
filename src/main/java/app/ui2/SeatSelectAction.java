/*
 * Click handler for a seat that branches on a stored flag: when the flag is set it passes the
 * target to an optional accept callback, and otherwise it passes the seat to the reject callback.
 */
package app.ui2;

import cz.valrator.kontrola.data.SeatCoordinateDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SeatSelectAction implements Function0 {
   public final boolean flag;
   public final Function1 onAccept;
   public final SeatPlanTarget extra;
   public final Function1 onReject;
   public final SeatCoordinateDto seat;

   public SeatSelectAction(boolean flag, Function1 onAccept, SeatPlanTarget extra, Function1 onReject, SeatCoordinateDto seat) {
      this.flag = flag;
      this.onAccept = onAccept;
      this.extra = extra;
      this.onReject = onReject;
      this.seat = seat;
   }

   @Override
   public final Object invoke() {
      if (this.flag) {
         Function1 accept = this.onAccept;
         // onAccept may be null, and then a set flag does nothing; onReject is called without such
         // a check, so it must be non-null whenever flag is false.
         if (accept != null) {
            SeatPlanTarget target = this.extra;
            accept.invoke(target);
         }
      } else {
         Function1 reject = this.onReject;
         SeatCoordinateDto seat = this.seat;
         reject.invoke(seat);
      }

      return Unit.INSTANCE;
   }
}
