/*
 * Defers a fare action: the constructor stores a RegularFareStore, an inner ActionCallback and two
 * MutableState holders, and invoke later hands all four to AiLabelerService.runFareAction and
 * returns Unit.INSTANCE. Kind 0, kind 1 and any other value reach the same call with the same
 * arguments, so kind never changes what runs.
 */
package app.ui2;

import app.functions.ActionCallback;
import kotlin.Unit;
import app.runtime.MutableState;

public final class DeferredAction2 implements ActionCallback {
    public final int kind;
    public final RegularFareStore fareStore;
    public final ActionCallback action;
    public final MutableState stateA;
    public final MutableState stateB;

    public DeferredAction2(RegularFareStore fareStore, ActionCallback action, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.fareStore = fareStore;
        this.action = action;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // runFareAction takes the action before the store, which is the reverse of the
                // constructor's order.
                AiLabelerService.runFareAction(this.action, this.fareStore, this.stateA, this.stateB);
                return Unit.INSTANCE;
            }
            case 1: {
                AiLabelerService.runFareAction(this.action, this.fareStore, this.stateA, this.stateB);
                return Unit.INSTANCE;
            }
            default: {
                AiLabelerService.runFareAction(this.action, this.fareStore, this.stateA, this.stateB);
                return Unit.INSTANCE;
            }
        }
    }
}
