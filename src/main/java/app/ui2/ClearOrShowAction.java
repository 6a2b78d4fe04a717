/*
 * No-argument action whose mode chooses which of two submissions is sent to the host view model,
 * both working on the same state holder.
 */
package app.ui2;

public final class ClearOrShowAction implements M5.a_2 {
   public final int mode;
   public final IssuanceViewModel host;
   public final v0.V_2 state;

   public ClearOrShowAction(IssuanceViewModel host, v0.V_2 state, int mode) {
      this.mode = mode;
      this.host = host;
      this.state = state;
   }

   @Override
   public final Object a() {
      switch (this.mode) {
         case 0:
            // The state is cleared before the submission, so the TicketIssuanceSubmitter built
            // from 2 and null starts with the holder already null. Any other mode instead submits
            // a FlagSaveLambda over the holder.
            this.state.setValue(null);
            this.host.submit(new TicketIssuanceSubmitter(2, null));
            return y5.p_2.a;
         default:
            this.host.submit(new FlagSaveLambda(this.state));
            return y5.p_2.a;
      }
   }
}
