/*
 * No-argument action whose int mode decides how first, second and flag are read. Mode 0 calls a
 * two-argument callback with a ManagedEventDto and a read-only Boolean. Modes 1 and 2 write a page
 * id, a section key or null into a state holder. Any other mode passes a reservation DTO to a
 * one-argument callback unless flag is set.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedEventDto;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.PublicInformationSectionDto;
import cz.valrator.kontrola.data.PublicSeoPageDto;
import cz.valrator.kontrola.data.ReservationEventSummaryDto;

public final class EventCallbackAction implements M5.a_2 {
   public final int mode;
   public final boolean flag;
   public final Object first;
   public final Object second;

   /**
    * Fixes mode 0, with first holding the callback and second the event, matching the casts in
    * a().
    */
   public EventCallbackAction(M5.e callback, ManagedEventDto event, boolean isOwnFallback) {
      this.mode = 0;
      this.first = callback;
      this.second = event;
      this.flag = isOwnFallback;
   }

   /**
    * General constructor. The caller must pair mode with matching types: mode 1, for example,
    * expects a PublicSeoPageDto in first and a state holder in second, or the casts in a() throw
    * ClassCastException.
    */
   public EventCallbackAction(boolean flag, Object first, Object second, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object a() {
      String selection;
      switch (this.mode) {
         case 0:
            ManagedEventDto event = (ManagedEventDto)this.second;
            Boolean readOnly;
            // A true flag makes the event read-only whatever its permissions. Otherwise read-only
            // is the negation of getCanEditEvent, so an editable event gives false.
            if (this.flag) {
               readOnly = Boolean.TRUE;
            } else {
               readOnly = !event.getCanEditEvent();
            }

            ((M5.e)this.first).invoke(event, readOnly);
            return y5.p_2.a;
         case 1:
            // In modes 1 and 2, flag means clear: true writes null and false writes the id or key
            // taken from first.
            if (this.flag) {
               selection = null;
            } else {
               selection = ((PublicSeoPageDto)this.first).getId();
            }

            ((v0.V_2)this.second).setValue(selection);
            return y5.p_2.a;
         case 2:
            if (this.flag) {
               selection = null;
            } else {
               selection = ((PublicInformationSectionDto)this.first).getKey();
            }

            ((v0.V_2)this.second).setValue(selection);
            return y5.p_2.a;
         case 3:
            // In mode 3 and the default mode, a true flag skips the callback entirely, and nothing
            // else happens.
            if (!this.flag) {
               ((M5.c_2)this.first).invoke((ReservationEventSummaryDto)this.second);
            }

            return y5.p_2.a;
         default:
            if (!this.flag) {
               ((M5.c_2)this.first).invoke((ManagedReservationDto)this.second);
            }

            return y5.p_2.a;
      }
   }
}
