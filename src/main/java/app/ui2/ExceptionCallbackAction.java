/*
 * A no-argument action that passes the stored recurring-exception DTO to the stored callback and
 * returns Unit. Both branches of kind do the same call, so kind has no effect on what happens.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRecurringExceptionDto;

public final class ExceptionCallbackAction implements M5.a_2 {
   public final int kind;
   public final M5.c_2 callback;
   public final ManagedRecurringExceptionDto dto;

   public ExceptionCallbackAction(M5.c_2 callback, ManagedRecurringExceptionDto dto, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.dto = dto;
   }

   @Override
   public final Object a() {
      switch(this.kind) {
         case 0:
            this.callback.invoke(this.dto);
            return y5.p_2.a;
         default:
            this.callback.invoke(this.dto);
            return y5.p_2.a;
      }
   }
}
