/*
 * Applies one index change to an IntState when called. Kinds 0 and 1 pass the stored value minus
 * one or plus one to FareComposables.invalidateScope. Every other kind writes the stored value
 * into the state as it is.
 */
package app.ui2;

import kotlin.Unit;
import functions.ActionCallback;
import runtime.IntState;

public final class SetIndexAction implements ActionCallback {
    public final int kind;
    public final int value;
    public final IntState state;

    public SetIndexAction(int i, IntState intState, int kind) {
        this.kind = kind;
        this.value = i;
        this.state = intState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        IntState intState = this.state;
        switch (this.kind) {
            case 0:
                // For value 3, kind 0 passes 2 and kind 1 passes 4. No bounds are applied here, so
                // value 0 with kind 0 passes -1.
                FareComposables.invalidateScope(intState, value - 1);
                return unit;
            case 1:
                FareComposables.invalidateScope(intState, value + 1);
                return unit;
            case 2:
                // Kinds 2, 3, 4 and any other kind all write the same stored value.
                intState.setIntValue(value);
                return unit;
            case 3:
                intState.setIntValue(value);
                return unit;
            case 4:
                intState.setIntValue(value);
                return unit;
            default:
                int flags = TicketScreens.defaultFlags;
                intState.setIntValue(value);
                return unit;
        }
    }
}
