/*
 * A single click handler class that covers many small updates to one MutableState, with the update
 * chosen by kind. Depending on kind it clears the state to null, sets it to true or false, adds
 * one to an integer, or flips a boolean, so the state's value type must match what that branch
 * writes or reads. For example, kind 7 on a state holding 4 leaves 5, and kind 14 on false leaves
 * true.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter4 implements Function0 {
   public final int kind;
   public final MutableState state;

   public StateSetter4(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Kinds 0, 8, 11, 15, 16, 17, 21, 22 and 23 clear to null; 2, 4, 5, 12, 13, 20 and 25 set
      // true; 1, 3, 6, 18, 19, 26 and every kind above 27 or below 0 set false; 7, 9 and 10
      // increment; 14, 24 and 27 toggle.
      switch (this.kind) {
         case 0:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 1:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 6:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 7: {
            MutableState counter = this.state;
            // Reads through Number so any boxed numeric value works, but the write stores an
            // Integer; a null value throws NullPointerException, a non-numeric one
            // ClassCastException, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
            counter.setValue(((Number)counter.getValue()).intValue() + 1);
            return Unit.INSTANCE;
         }
         case 8:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 9: {
            MutableState counter = this.state;
            counter.setValue(((Number)counter.getValue()).intValue() + 1);
            return Unit.INSTANCE;
         }
         case 10: {
            MutableState counter = this.state;
            counter.setValue(((Number)counter.getValue()).intValue() + 1);
            return Unit.INSTANCE;
         }
         case 11:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14: {
            MutableState toggle = this.state;
            boolean toggled;
            // Comparing the cast Boolean with false unboxes it, so a null value throws
            // NullPointerException; the state must hold a non-null Boolean before any toggle kind
            // runs.
            if (((Boolean)toggle.getValue()) == false) {
               toggled = true;
            } else {
               toggled = false;
            }

            // The result is autoboxed back to Boolean, so the state keeps its type after a toggle
            // and the next toggle can read it again.
            toggle.setValue(toggled);
            return Unit.INSTANCE;
         }
         case 15:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 16:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 17:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 18:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 19:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 20:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 21:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 22:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 23:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 24: {
            MutableState toggle = this.state;
            boolean toggled;
            if (((Boolean)toggle.getValue()) == false) {
               toggled = true;
            } else {
               toggled = false;
            }

            toggle.setValue(toggled);
            return Unit.INSTANCE;
         }
         case 25:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 26:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 27: {
            MutableState toggle = this.state;
            boolean toggled;
            if (((Boolean)toggle.getValue()) == false) {
               toggled = true;
            } else {
               toggled = false;
            }

            toggle.setValue(toggled);
            return Unit.INSTANCE;
         }
         default:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
