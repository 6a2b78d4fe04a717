/*
 * Implements a no-argument action whose call a() writes into one MutableState, picking the write
 * by the integer $field fixed at construction. One class serves many call sites. Each code picks
 * either a constant (true, false, null, "internal" or "external"), a toggle of the current
 * Boolean, or a call to ConversationUi.setFlag. a() returns Unit.INSTANCE, so callers see only the
 * state change.
 */
package app.ui2;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class BooleanAssignAction implements M5.a_2 {
   /**
    * Selects the branch in a(). Codes 0 through 28 have explicit cases, and every other value,
    * including negatives, falls to the default toggle.
    */
   public final int $field;
   /**
    * The only holder this action changes. Its value type must match the chosen code: a String
    * holder for 11 and 12, a nullable holder for the null-writing codes, and a Boolean holder for
    * 19 and the default.
    */
   public final MutableState $state;

   public BooleanAssignAction(int $field, MutableState $state) {
      this.$field = $field;
      this.$state = $state;
   }

   @Override
   public final Object a() {
      Unit unit = Unit.INSTANCE;
      MutableState state;
      switch (this.$field) {
         case 0:
            state = this.$state;
            state.setValue(true);
            break;
         case 1:
            state = this.$state;
            state.setValue(false);
            break;
         case 2:
            state = this.$state;
            state.setValue(true);
            break;
         case 3:
            state = this.$state;
            state.setValue(false);
            break;
         case 4:
            // Codes 4 and 5 do not write the holder directly; they pass it to
            // ConversationUi.setFlag with false and true respectively.
            ConversationUi.setFlag(this.$state, false);
            break;
         case 5:
            ConversationUi.setFlag(this.$state, true);
            break;
         case 6:
            List filterOptions = OplAdminUiKt.getStatusFilterOptions();
            state = this.$state;
            state.setValue(true);
            break;
         case 7:
            state = this.$state;
            state.setValue(true);
            break;
         case 8:
            state = this.$state;
            state.setValue(false);
            break;
         case 9:
            state = this.$state;
            state.setValue(true);
            break;
         case 10:
            state = this.$state;
            state.setValue(false);
            break;
         case 11:
            state = this.$state;
            state.setValue("internal");
            break;
         case 12:
            state = this.$state;
            state.setValue("external");
            break;
         case 13:
            state = this.$state;
            state.setValue(false);
            break;
         case 14: {
            List sections = OrganizationScreensKt.getSections();
            state = this.$state;
            state.setValue(true);
            break;
         }
         case 15: {
            List sections = OrganizationScreensKt.getSections();
            state = this.$state;
            state.setValue(false);
            break;
         }
         case 16:
            state = this.$state;
            state.setValue(false);
            break;
         case 17:
            state = this.$state;
            // Codes 17, 18 and 21 to 24 clear the holder to null, so it must accept a nullable
            // value.
            state.setValue((Object)null);
            break;
         case 18:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 19:
            state = this.$state;
            // Toggle: reads the current value, which must be a non-null Boolean or the cast and
            // unboxing throw, and writes its negation. XOR with true is logical NOT, so true
            // becomes false and false becomes true.
            state.setValue(((Boolean)this.$state.getValue()).booleanValue() ^ true);
            break;
         case 20:
            state = this.$state;
            state.setValue(true);
            break;
         case 21:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 22:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 23:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 24:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 25:
            state = this.$state;
            state.setValue(true);
            break;
         case 26:
            state = this.$state;
            state.setValue(false);
            break;
         case 27:
            state = this.$state;
            state.setValue(true);
            break;
         case 28:
            state = this.$state;
            state.setValue(false);
            break;
         default:
            // Same toggle as code 19, reached by any code above 28 or below 0.
            state = this.$state;
            state.setValue(((Boolean)this.$state.getValue()).booleanValue() ^ true);
      }

      return unit;
   }
}
