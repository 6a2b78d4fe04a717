/*
 * Supplies the icon for a fare category's remove or add control. Variant 0 hands the filled Remove
 * icon to s0.U0_2.a, together with r.u_2.d applied to "Odebrat " and the category name. Any other
 * variant does the same with the filled Add icon and "Přidat ". Both branches check the same
 * condition first.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.RemoveKt;
import cz.valrator.kontrola.data.PublicFareCategoryDto;

public final class FareCategoryActionButton implements M5.e {

   public final int variant;
   public final PublicFareCategoryDto category;


   public FareCategoryActionButton(PublicFareCategoryDto category, int variant) {
      this.variant = variant;
      this.category = category;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.variant) {
      case 0: {
         v0.n_2 composer = (v0.n_2)composerValue;
         // If the low two bits of changedValue equal 2 and composer.C() returns true, only
         // composer.T() runs and the icon call is skipped.
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            s0.U0_2.a(RemoveKt.getRemove(Icons.Filled.INSTANCE), r.u_2.d("Odebrat ", this.category.getName()), null, 0L, composer, 0, 12);
         }

         return y5.p_2.a;
      }
      default: {
         v0.n_2 composer = (v0.n_2)composerValue;
         if((((Number)changedValue).intValue() & 3) == 2 && composer.C()) {
            composer.T();
         } else {
            s0.U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), r.u_2.d("Přidat ", this.category.getName()), null, 0L, composer, 0, 12);
         }

         return y5.p_2.a;
      }
      }
   }
}
