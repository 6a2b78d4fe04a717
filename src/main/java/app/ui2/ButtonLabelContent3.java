/*
 * Two-argument callback that takes a composer and a change-flag value, then either calls
 * composer.T() or calls s0.Q1.l with the wrapped content, an enabled flag equal to the negation of
 * hidden, and a D0.i chosen by mode in the seventh argument position. Mode 0 passes
 * ThemeStyles.secondaryButtonStyle, mode 1 passes TokenSet.primaryLabel, and any other mode passes
 * TokenSet.secondaryLabel. Apart from that one value, the three branches are identical.
 */
package app.ui2;

import app.ui.actions2.TokenSet;

public final class ButtonLabelContent3 implements M5.e {
   public final int mode;
   public final M5.a_2 content;
   public final boolean hidden;

   public ButtonLabelContent3(M5.a_2 content, boolean hidden, int mode) {
      this.mode = mode;
      this.content = content;
      this.hidden = hidden;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Mode values other than 0 and 1, negative ones included, all take the default branch.
      switch (this.mode) {
         case 0: {
            v0.n_2 composer = (v0.n_2)composerArg;
            // Only the low two bits of the change flags are tested. If they equal 2 and
            // composer.C() returns true, only composer.T() runs and s0.Q1.l is not called. For
            // example, flags 6 (binary 110) give 2 and may skip, while flags 7 give 3 and always
            // reach s0.Q1.l.
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               boolean enabled = !this.hidden;
               D0.i label = ThemeStyles.secondaryButtonStyle;
               // The trailing 805306368 and 506 are passed unchanged, and the same values are used
               // in every branch.
               s0.Q1.l(this.content, null, enabled, null, null, null, label, composer, 805306368, 506);
            }

            return y5.p_2.a;
         }
         case 1: {
            v0.n_2 composer = (v0.n_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               boolean enabled = !this.hidden;
               D0.i label = TokenSet.primaryLabel;
               s0.Q1.l(this.content, null, enabled, null, null, null, label, composer, 805306368, 506);
            }

            return y5.p_2.a;
         }
         default: {
            v0.n_2 composer = (v0.n_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
               composer.T();
            } else {
               boolean enabled = !this.hidden;
               D0.i label = TokenSet.secondaryLabel;
               s0.Q1.l(this.content, null, enabled, null, null, null, label, composer, 805306368, 506);
            }

            return y5.p_2.a;
         }
      }
   }
}
