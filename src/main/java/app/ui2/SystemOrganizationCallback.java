/*
 * Hands the stored dto to callback once per a() call and returns y5.p_2.a. Both branches of the
 * kind switch do the same, so kind does not change the outcome.
 */
package app.ui2;

import cz.valrator.kontrola.data.SystemOrganizationDto;

public final class SystemOrganizationCallback implements M5.a_2 {
   public final int kind;
   public final M5.c_2 callback;
   public final SystemOrganizationDto dto;

   public SystemOrganizationCallback(M5.c_2 callback, SystemOrganizationDto dto, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.dto = dto;
   }

   @Override
   public final Object a() {
      switch (kind) {
         case 0: {
            callback.invoke(dto);
            return y5.p_2.a;
         }
         default: {
            callback.invoke(dto);
            return y5.p_2.a;
         }
      }
   }
}
