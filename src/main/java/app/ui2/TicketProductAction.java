/*
 * No-argument action that writes the product into a state holder: wrapped in a RevisionTarget for
 * mode 0, and as the bare TicketProductDto for any other mode.
 */
package app.ui2;

import cz.valrator.kontrola.data.TicketProductDto;

public final class TicketProductAction implements M5.a_2 {
   public final int mode;
   public final TicketProductDto product;
   public final v0.V_2 state;

   public TicketProductAction(TicketProductDto product, v0.V_2 state, int mode) {
      this.mode = mode;
      this.product = product;
      this.state = state;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0:
            // A new RevisionTarget is created on each run, so two runs store distinct wrapper
            // objects.
            this.state.setValue(new RevisionTarget(this.product));
            return y5.p_2.a;
         default:
            this.state.setValue(this.product);
            return y5.p_2.a;
      }
   }
}
