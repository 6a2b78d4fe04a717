/*
 * One-argument handler that reacts to a chosen ReservationAction for one reservation. A null
 * action stores the reservation in dtoState, sets confirmState to true and clears busyState.
 * EXTEND_PAYMENT_DEADLINE goes to ReservationManagementScreen.startRefundFlow with most of the
 * captured holders. Any other action is recorded as a PendingReservationAction in extendState.
 * Apart from reservation, dtoState, confirmState, busyState and extendState, every field is used
 * only as an argument to startRefundFlow.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class ReservationActionHandler2 implements M5.c_2 {
   public final ManagedReservationDto reservation;
   public final v0.V_2 dtoState;
   public final v0.V_2 confirmState;
   public final v0.V_2 busyState;
   public final OrganizationEntity organization;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final v0.V_2 refundState;
   public final v0.V_2 paymentState;
   public final v0.V_2 amountState;
   public final v0.V_2 extendState;
   public final v0.V_2 seatState;
   public final v0.V_2 ticketState;
   public final M131Application application;
   public final v0.V_2 noteState;
   public final v0.V_2 priceState;
   public final PublicGalleryJobLauncher selectionState;
   public final v0.V_2 dateState;
   public final v0.V_2 timeState;
   public final v0.V_2 lengthState;
   public final v0.V_2 optionState;
   public final v0.V_2 extraState;
   /**
    * Passed to startRefundFlow just before the pending action.
    */
   public final String sourceTag;

   /**
    * The constructor only stores references; no holder is read or written until invoke runs.
    */
   public ReservationActionHandler2(
      ManagedReservationDto reservation,
      v0.V_2 dtoState,
      v0.V_2 confirmState,
      v0.V_2 busyState,
      OrganizationEntity organization,
      kotlinx.coroutines.CoroutineScope scope,
      v0.V_2 refundState,
      v0.V_2 paymentState,
      v0.V_2 amountState,
      v0.V_2 extendState,
      v0.V_2 seatState,
      v0.V_2 ticketState,
      M131Application application,
      v0.V_2 noteState,
      v0.V_2 priceState,
      PublicGalleryJobLauncher selectionState,
      v0.V_2 dateState,
      v0.V_2 timeState,
      v0.V_2 lengthState,
      v0.V_2 optionState,
      v0.V_2 extraState,
      String sourceTag
   ) {
      this.reservation = reservation;
      this.dtoState = dtoState;
      this.confirmState = confirmState;
      this.busyState = busyState;
      this.organization = organization;
      this.scope = scope;
      this.refundState = refundState;
      this.paymentState = paymentState;
      this.amountState = amountState;
      this.extendState = extendState;
      this.seatState = seatState;
      this.ticketState = ticketState;
      this.application = application;
      this.noteState = noteState;
      this.priceState = priceState;
      this.selectionState = selectionState;
      this.dateState = dateState;
      this.timeState = timeState;
      this.lengthState = lengthState;
      this.optionState = optionState;
      this.extraState = extraState;
      this.sourceTag = sourceTag;
   }

   /**
    * Always returns y5.p_2.a. The effect shows only through the holders written or the refund flow
    * started.
    */
   @Override
   public final Object invoke(Object value) {
      ReservationAction action = (ReservationAction)value;
      ManagedReservationDto dto = this.reservation;
      v0.V_2 busy = this.busyState;
      // Null is a valid input and is handled first, so it never reaches the comparison with
      // EXTEND_PAYMENT_DEADLINE.
      if (action == null) {
         this.dtoState.setValue(dto);
         this.confirmState.setValue(Boolean.TRUE);
         // busyState is cleared here and in the generic branch, but not on the deadline path,
         // where the holder is handed to startRefundFlow instead.
         busy.setValue(null);
      } else {
         ReservationAction extendDeadline = ReservationAction.EXTEND_PAYMENT_DEADLINE;
         v0.V_2 extend = this.extendState;
         // Enum constants are compared by identity, so only EXTEND_PAYMENT_DEADLINE takes this
         // path.
         if (action == extendDeadline) {
            PendingReservationAction pending = new PendingReservationAction(dto, action);
            // extendState is passed as a holder rather than written here, so any value it gets on
            // this path comes from startRefundFlow. The pending action is followed by two string
            // arguments and the flags false and true.
            ReservationManagementScreen.startRefundFlow(
               this.organization,
               this.scope,
               this.refundState,
               this.paymentState,
               this.amountState,
               extend,
               this.seatState,
               this.ticketState,
               this.application,
               this.noteState,
               busy,
               this.priceState,
               this.selectionState,
               this.dateState,
               this.timeState,
               this.lengthState,
               this.optionState,
               this.extraState,
               this.sourceTag,
               pending,
               "",
               "",
               false,
               true
            );
         } else {
            // The pending action pairs this handler's reservation with the chosen action, so the
            // same handler always records the same reservation.
            extend.setValue(new PendingReservationAction(dto, action));
            busy.setValue(null);
         }
      }

      return y5.p_2.a;
   }
}
