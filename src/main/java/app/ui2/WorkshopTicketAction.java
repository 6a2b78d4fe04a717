/*
 * Stores every argument of TicketScreens.eventSelector (title, active and urgent flags, the ticket
 * and workshop status, code, subtitle, save, cancel, delete and five change handlers) and repeats
 * the call on each invocation with a Composer. Two int fields carry flag words, and both pass
 * through v0.b_2.D; only flags is ORed with 1 first.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import cz.valrator.kontrola.data.TicketWorkshopDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkshopTicketAction implements Function2 {
   public final ReservationStatus workshop;
   public final String subtitle;
   public final boolean urgent;
   public final Function2 onDelete;
   public final TicketWorkshopDto ticket;
   public final String code;
   public final M5.c_2 onSave;
   public final boolean active;
   public final int flags;
   public final M5.c_2 onWorkshopChange;
   public final M5.c_2 onUrgentChange;
   public final M5.c_2 onCodeChange;
   public final M5.c_2 onDetailChange;
   public final int extraFlags;
   public final String title;
   public final Function2 onActiveChange;
   public final Function2 onCancel;

   /**
    * The constructor order (title, active, ticket, workshop, urgent, code, subtitle, then
    * callbacks, then the two ints) is the order in which eventSelector takes them.
    */
   public WorkshopTicketAction(String title, boolean active, TicketWorkshopDto ticket, ReservationStatus workshop, boolean urgent, String code, String subtitle, M5.c_2 onSave, Function2 onCancel, Function2 onDelete, Function2 onActiveChange, M5.c_2 onWorkshopChange, M5.c_2 onUrgentChange, M5.c_2 onCodeChange, M5.c_2 onDetailChange, int flags, int extraFlags) {
      this.title = title;
      this.active = active;
      this.ticket = ticket;
      this.workshop = workshop;
      this.urgent = urgent;
      this.code = code;
      this.subtitle = subtitle;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.onDelete = onDelete;
      this.onActiveChange = onActiveChange;
      this.onWorkshopChange = onWorkshopChange;
      this.onUrgentChange = onUrgentChange;
      this.onCodeChange = onCodeChange;
      this.onDetailChange = onDetailChange;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      // The unboxed value is discarded, but a null changedArg throws NullPointerException here.
      changed.intValue();
      // ORing with 1 sets the lowest bit and keeps the rest: flags 6 becomes 7, and flags 7 stays
      // 7.
      int updatedFlags = v0.b_2.D(this.flags | 1);
      // extraFlags is not ORed, so its lowest bit is passed exactly as stored.
      int updatedExtraFlags = v0.b_2.D(this.extraFlags);
      M5.c_2 codeChange = this.onCodeChange;
      M5.c_2 detailChange = this.onDetailChange;
      TicketScreens.eventSelector(this.title, this.active, this.ticket, this.workshop, this.urgent, this.code, this.subtitle, this.onSave, this.onCancel, this.onDelete, this.onActiveChange, this.onWorkshopChange, this.onUrgentChange, codeChange, detailChange, composer, updatedFlags, updatedExtraFlags);
      return Unit.INSTANCE;
   }
}
