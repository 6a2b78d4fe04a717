/*
 * Renders one text label for a regular fare list as composable content. kind 0 shows the label for
 * the name field, and any other kind shows the label for the price field with a currency suffix
 * appended. The text comes from PrintExportActions.fieldLabel, which is given the field key and a
 * fallback string. Every other text parameter is left at its default.
 */
package app.ui2;

import cz.valrator.kontrola.data.RegularFareListDto;

public final class FareLabelContent implements M5.e {
   public final int kind;
   public final RegularFareListDto dto;

   public FareLabelContent(RegularFareListDto dto, int kind) {
      this.kind = kind;
      this.dto = dto;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      v0.n_2 composer;
      kotlin.Unit result;
      switch(this.kind) {
         case 0:
            composer = (v0.n_2)composerObject;
            // When the low two bits of changed equal 2 and composer.C() is true, composer.T() is
            // called and no text is emitted on this pass.
            if((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               String label = PrintExportActions.fieldLabel(this.dto, "name", "N\u00e1zev ceny");
               s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            result = y5.p_2.a;
            break;
         default:
            composer = (v0.n_2)composerObject;
            if((((Number)changed).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               // The suffix is appended after the lookup, so a fieldLabel result of X is shown as
               // X followed by a space and the parenthesized suffix.
               String label = PrintExportActions.fieldLabel(this.dto, "price", "Cena").concat(" (K\u010d)");
               s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            }

            result = y5.p_2.a;
      }

      return result;
   }
}
