/*
 * Holds the arguments of one row, a name, two flags, a callback and a code, and, when invoked with
 * a composer, calls the row function picked by kind with exactly those arguments before returning
 * Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher4 implements Function2 {
   // Selects which row composable is restarted.
   public final int kind;
   /**
    * Passed unchanged to whichever row function kind selects.
    */
   public final Function1 callback;
   public final boolean flagOne;
   public final String name;
   /**
    * Stored code from which the changed argument of the row call is derived.
    */
   public final int code;
   public final boolean flagTwo;

   public ActionDispatcher4(String name, boolean flagOne, boolean flagTwo, Function1 callback, int code, int kind) {
      this.kind = kind;
      this.name = name;
      this.flagOne = flagOne;
      this.flagTwo = flagTwo;
      this.callback = callback;
      this.code = code;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      v0.n_2 composer = (v0.n_2)composerArg;
      // The stored code with its lowest bit forced on is passed through D; the returned value is
      // the first argument of every row call below.
      int changed = v0.b_2.D(this.code | 1);
      Function1 callback = this.callback;
      String name = this.name;
      boolean flagOne = this.flagOne;
      boolean flagTwo = this.flagTwo;
      // Kinds 0 to 4 each name one row function and all six targets take the same argument order:
      // changed, callback, name, composer, flagOne, flagTwo.
      switch (this.kind) {
         case 0:
            SettingsRows.SwitchRow(changed, callback, name, composer, flagOne, flagTwo);
            break;
         case 1:
            SettingsRows.CheckboxRow(changed, callback, name, composer, flagOne, flagTwo);
            break;
         case 2:
            EditorRows.SwitchRow(changed, callback, name, composer, flagOne, flagTwo);
            break;
         case 3:
            OptionRows.SwitchRow(changed, callback, name, composer, flagOne, flagTwo);
            break;
         case 4:
            SegmentAllocationScreen.SwitchRow(changed, callback, name, composer, flagOne, flagTwo);
            break;
         // Any kind outside 0 to 4, such as 5 or a negative value, lands on the segment allocation
         // checkbox row.
         default:
            SegmentAllocationScreen.CheckboxRow(changed, callback, name, composer, flagOne, flagTwo);
      }
      return Unit.INSTANCE;
   }
}
