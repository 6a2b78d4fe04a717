/*
 * Each instance is a no-argument callback that writes one fixed kind of update to the v0.V_2 state
 * it was built with, chosen by index. The update clears the state to null, sets true or false,
 * flips a Boolean, appends an empty pair to a list, or stores a fixed string key. Every call
 * returns the same Unit value, and the state is read only in the flip and append branches.
 */
package app.ui2;

import java.time.format.DateTimeFormatter;
import java.util.List;

public final class StateUpdater3 implements M5.a_2 {

    public final int index;
    public final v0.V_2 state;

    public StateUpdater3(int index, v0.V_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        v0.V_2 target = this.state;
        // Indices 0, 2 to 5, 9 to 11, 19 and 21 clear the state to null; 6, 14 and 16 set false;
        // 12, 13 and 15 set true.
        switch (this.index) {
            case 0: {
                List messages = ErrorMessages2.messages;
                target.setValue(null);
                return unit;
            }
            case 1: {
                List messages = ErrorMessages2.messages;
                // Flips the stored Boolean, so the state must already hold a non-null Boolean, or
                // the cast and unboxing fail. Cases 17 and 20 do the same.
                target.setValue(!(Boolean)target.getValue());
                return unit;
            }
            case 2: {
                List messages = ErrorMessages2.messages;
                target.setValue(null);
                return unit;
            }
            case 3: {
                List messages = ErrorMessages2.messages;
                target.setValue(null);
                return unit;
            }
            case 4:
                target.setValue(null);
                return unit;
            case 5:
                target.setValue(null);
                return unit;
            case 6:
                target.setValue(false);
                return unit;
            case 7:
                target.setValue("secret");
                return unit;
            case 8:
                target.setValue("publishable");
                return unit;
            case 9:
                target.setValue(null);
                return unit;
            case 10:
                target.setValue(null);
                return unit;
            case 11:
                target.setValue(null);
                return unit;
            case 12:
                target.setValue(true);
                return unit;
            case 13:
                target.setValue(true);
                return unit;
            case 14:
                target.setValue(false);
                return unit;
            case 15:
                target.setValue(true);
                return unit;
            case 16:
                target.setValue(false);
                return unit;
            case 17:
                DateTimeFormatter formatter = DateFormats.formatter;
                target.setValue(!(Boolean)target.getValue());
                return unit;
            case 18:
                // Stores a new list with an empty pair appended, so [("a", "b")] becomes [("a",
                // "b"), ("", "")]. The current value must be a List.
                target.setValue(kotlin.collections.CollectionsKt.plus((List)target.getValue(), new kotlin.Pair("", "")));
                return unit;
            case 19:
                target.setValue(null);
                return unit;
            case 20:
                target.setValue(!(Boolean)target.getValue());
                return unit;
            case 21:
                target.setValue(null);
                return unit;
            case 22:
                // Cases 7, 8, 22 to 28 and default store fixed string keys; any index above 28 or
                // below 0 stores "system-errors".
                target.setValue("events");
                return unit;
            case 23:
                target.setValue("routes");
                return unit;
            case 24:
                target.setValue("fleet-braking");
                return unit;
            case 25:
                target.setValue("ticket-workshop");
                return unit;
            case 26:
                target.setValue("ticket-products");
                return unit;
            case 27:
                target.setValue("reservations");
                return unit;
            case 28:
                target.setValue("gallery-moderation");
                return unit;
            default:
                target.setValue("system-errors");
                return unit;
        }
    }
}
