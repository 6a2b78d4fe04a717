/*
 * Writes one value into its MutableState through a(), chosen by the integer $field fixed at
 * construction. The value is a section string such as "volunteers" or "public-content", null,
 * true, false, or the negation of the current Boolean. Codes 0 to 28 have explicit cases, and any
 * other code writes false. a() returns Unit.INSTANCE.
 */
package app.ui2;

import java.time.format.DateTimeFormatter;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateAssignAction implements M5.a_2 {
   /**
    * Branch selector. Codes 0 to 16 write strings or null and higher codes write booleans, so each
    * call site must pair its code with a holder of matching type.
    */
   public final int $field;
   public final MutableState $state;

   public StateAssignAction(int $field, MutableState $state) {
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
            // Codes 0 to 16 either store a string key or clear the holder to null, so the holder
            // must accept a nullable String.
            state.setValue("member-notifications");
            break;
         case 1:
            state = this.$state;
            state.setValue("volunteers");
            break;
         case 2:
            state = this.$state;
            state.setValue("public-content");
            break;
         case 3:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 4:
            state = this.$state;
            state.setValue("public-content");
            break;
         case 5:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 6:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 7:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 8:
            state = this.$state;
            state.setValue("operations");
            break;
         case 9:
            state = this.$state;
            state.setValue("volunteers");
            break;
         case 10:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 11:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 12:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 13:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 14:
            state = this.$state;
            state.setValue("volunteers");
            break;
         case 15:
            state = this.$state;
            state.setValue("public-content");
            break;
         case 16:
            state = this.$state;
            state.setValue((Object)null);
            break;
         case 17:
            state = this.$state;
            // From code 17 on, only Boolean values are written, apart from the null at code 25.
            state.setValue(true);
            break;
         case 18:
            state = this.$state;
            state.setValue(false);
            break;
         case 19:
            DateTimeFormatter notificationDateTimeFormatter = ConversationUi.dateTimeFormatter;
            state = this.$state;
            state.setValue(true);
            break;
         case 20:
            notificationDateTimeFormatter = ConversationUi.dateTimeFormatter;
            state = this.$state;
            state.setValue(false);
            break;
         case 21:
            state = this.$state;
            state.setValue(true);
            break;
         case 22:
            state = this.$state;
            state.setValue(false);
            break;
         case 23:
            state = this.$state;
            state.setValue(false);
            break;
         case 24:
            state = this.$state;
            state.setValue(true);
            break;
         case 25:
            state = this.$state;
            // Code 25 clears to null even among the Boolean codes, so that holder must also be
            // nullable.
            state.setValue((Object)null);
            break;
         case 26:
            state = this.$state;
            state.setValue(true);
            break;
         case 27:
            state = this.$state;
            // Toggle: requires a non-null Boolean already stored, so false becomes true; a null or
            // non-Boolean value makes the cast throw.
            state.setValue(((Boolean)this.$state.getValue()).booleanValue() ^ true);
            break;
         case 28:
            state = this.$state;
            state.setValue(true);
            break;
         default:
            state = this.$state;
            // Any code outside 0 to 28, including negatives, sets false; unlike
            // BooleanAssignAction, the default here does not toggle.
            state.setValue(false);
      }

      return unit;
   }
}
