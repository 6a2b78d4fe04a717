/*
 * Invokes the captured callback with the first element of the captured pair, sets the captured
 * state holder to false, and returns Unit. The kind decides only the order of those two steps.
 */
package app.ui2;

import java.time.format.DateTimeFormatter;
import java.util.List;
import kotlin.Unit;

public final class ResetFlagAction implements M5.a_2 {

    /**
     * Kinds 0, 1 and 5 invoke the callback before clearing the flag, while kinds 2, 3, 4, 6 and
     * any other value clear the flag first. The order matters if the callback reads flagState: it
     * sees true in the first group and false in the second. It also matters if the callback
     * throws, which leaves the flag set only in the callback-first kinds.
     */
    public final int kind;

    public final M5.c_2 callback;

    /**
     * Only getFirst() is read. A null pair throws NullPointerException before the flag changes in
     * callback-first kinds, and after it is cleared in the others.
     */
    public final kotlin.Pair pair;

    public final v0.V_2 flagState;

    public ResetFlagAction(M5.c_2 callback, kotlin.Pair pair, v0.V_2 flagState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.pair = pair;
        this.flagState = flagState;
    }

    @Override
    public final Object a() {
        Unit unit = Unit.INSTANCE;
        M5.c_2 action = this.callback;
        kotlin.Pair entry = this.pair;
        v0.V_2 state = this.flagState;
        switch (this.kind) {
            case 0:
                action.invoke(entry.getFirst());
                state.setValue(false);
                break;
            case 1:
                action.invoke(entry.getFirst());
                List list = EventComposables.categories;
                state.setValue(false);
                break;
            case 2:
                state.setValue(false);
                action.invoke(entry.getFirst());
                break;
            case 3:
                state.setValue(false);
                action.invoke(entry.getFirst());
                break;
            case 4:
                DateTimeFormatter dateTimeFormatter = NotificationScreens.dateTimeFormatter;
                state.setValue(false);
                action.invoke(entry.getFirst());
                break;
            case 5:
                action.invoke(entry.getFirst());
                int noFlags = BookingScreenUtils.NO_FLAGS;
                state.setValue(false);
                break;
            case 6:
                int flags = OrganizationEditor.editorFlags;
                state.setValue(false);
                action.invoke(entry.getFirst());
                break;
            default:
                state.setValue(false);
                action.invoke(entry.getFirst());
                break;
        }
        return unit;
    }
}
