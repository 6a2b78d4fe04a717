/*
 * Updates a pair of MutableState holders as one no-argument action, choosing what to do by the
 * integer $field. Most codes take one of three shapes. They clear $target when a flag read from
 * $state is off, they reset both holders together, or they build a Gson JsonObject into $target
 * from text or entries held in $state. The flag checks go through accessors on several screen
 * classes, and their result alone decides whether $target is touched. a() returns Unit.INSTANCE,
 * so callers observe only the state writes.
 */
package app.ui2;

import java.util.LinkedHashMap;
import java.util.UUID;

import androidx.compose.runtime.MutableState;
import com.google.gson.JsonObject;
import kotlin.Unit;

public final class FormStateUpdateAction implements M5.a_2 {
   /**
    * Branch selector; codes 0 to 28 are explicit, and every other value takes the default
    * SystemErrorScreen check.
    */
   public final int $field;
   public final MutableState $state;
   /**
    * The dependent holder; in the conditional branches it is the only one that may be written.
    */
   public final MutableState $target;

   public FormStateUpdateAction(MutableState $state, MutableState $target, int $field) {
      this.$field = $field;
      this.$state = $state;
      this.$target = $target;
   }

   @Override
   public final Object a() {
      Unit unit = Unit.INSTANCE;
      int flags;
      switch (this.$field) {
         case 0:
            // Conditional shape used by several codes: $target is cleared to null only when the
            // flag read from $state is false, and is left as it was when the flag is true.
            if (!BookingScreenUtils.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 1:
            if (!BookingScreenUtils.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 2:
            flags = BookingScreenUtils.NO_FLAGS;
            // Resets $state to null and sets $target to true in the same call, so both changes
            // land together.
            this.$state.setValue((Object)null);
            this.$target.setValue(true);
            break;
         case 3:
            this.$state.setValue((Object)null);
            this.$target.setValue((Object)null);
            break;
         case 4:
            flags = GalleryComposablesKt.defaultFlag;
            this.$state.setValue((Object)null);
            this.$target.setValue(false);
            break;
         case 5:
            flags = GalleryComposablesKt.defaultFlag;
            this.$state.setValue((Object)null);
            this.$target.setValue(false);
            break;
         case 6:
            if (!RecurringScheduleComponents.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 7:
            // $state must hold a non-null Boolean here. When it is false, $target is forced to
            // false; when it is true, nothing changes.
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 8:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 9:
            this.$state.setValue((Object)null);
            this.$target.setValue((Object)null);
            break;
         case 10:
            // Stores a fixed status message in $state and sets the Boolean in $target to false.
            this.$state.setValue("Cílová zastávka byla uložena.");
            this.$target.setValue(false);
            break;
         case 11:
            if (!ReservationManagementScreen.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 12:
            flags = ReservationManagementScreen.ZERO;
            // Codes 12 and 13 set $state to false rather than null before setting $target to true.
            this.$state.setValue(false);
            this.$target.setValue(true);
            break;
         case 13:
            flags = ReservationManagementScreen.ZERO;
            this.$state.setValue(false);
            this.$target.setValue(true);
            break;
         case 14:
            flags = ReservationManagementScreen.ZERO;
            this.$state.setValue((Object)null);
            this.$target.setValue(true);
            break;
         case 15:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 16:
            if (!RouteDetailContent.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 17:
            if (!RouteDetailContent.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 18:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 19:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 20:
            if (!RouteDetailContent.access$booleanAtEnabled(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 21:
            this.$state.setValue((Object)null);
            // Clears $state and increments the Int in $target, so 3 becomes 4. $target must hold a
            // non-null Number, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
            this.$target.setValue(((Number)this.$target.getValue()).intValue() + 1);
            break;
         case 22:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 23:
            if (!((Boolean)this.$state.getValue()).booleanValue()) {
               this.$target.setValue(false);
            }
            break;
         case 24:
            this.$state.setValue((Object)null);
            this.$target.setValue((Object)null);
            break;
         case 25:
            if (!ManualBookingScreenKt.access$readFlag(this.$state)) {
               this.$target.setValue((Object)null);
            }
            break;
         case 26:
            // Starts the request object with action "fulfill" and adds a fresh random UUID as
            // operation_id, so every invocation yields a different id.
            JsonObject payload = JsonObjectPutKt.jsonObjectOf("action", "fulfill");
            payload.addProperty("operation_id", UUID.randomUUID().toString());
            // The reason text is read from the "restore_reason" entry of $state via stringAt.
            payload.addProperty("reason", ManualBookingScreenKt.stringAt(this.$state, "restore_reason"));
            // Stored as a JSON boolean. It is true only when the stored string is exactly "true",
            // case-sensitive, so "True" or "1" give false.
            payload.addProperty("operator_override", ManualBookingScreenKt.stringAt(this.$state, "operator_override").equals("true"));
            this.$target.setValue(payload);
            break;
         case 27:
            MutableState target = this.$target;
            // Parses the String in $state as JSON and stores the resulting object. Malformed text,
            // or a root that is not an object, makes Gson throw out of a() and leaves $target
            // unchanged.
            target.setValue(com.google.gson.JsonParser.parseString((String)this.$state.getValue()).getAsJsonObject());
            break;
         case 28:
            // Empties the text in $state to "" rather than null and sets $target to false.
            this.$state.setValue("");
            this.$target.setValue(false);
            break;
         default:
            // Any code outside 0 to 28 clears $target when SystemErrorScreen's flag check on
            // $state returns false.
            if (!SystemErrorScreen.access$booleanAtfalseFlag(this.$state)) {
               this.$target.setValue((Object)null);
            }
      }

      return unit;
   }
}
