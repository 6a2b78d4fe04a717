/*
 * Resets a shared state holder when run: kind 0 writes null, any other kind writes false, and each
 * call returns Unit.
 */
package app.ui.actions2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import runtime.StateHolder;

public final class ClearStateAction implements Function0<Object> {

    public final int kind;
    public final StateHolder state;

    public ClearStateAction(int i, StateHolder mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Covers every nonzero kind, negatives included.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
