/*
 * Reads the current string from a state holder, trims leading and trailing whitespace, and passes
 * the result to a callback. Both kinds do exactly the same thing, so the kind value never changes
 * behavior.
 */
package app.ui.actions2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import runtime.StateHolder;

import kotlin.text.StringsKt;

public final class SubmitTextAction implements Function0<Object> {

    public final int kind;
    public final Function1 callback;
    public final StateHolder state;

    /**
     * Arguments come in the order callback, state, kind.
     */
    public SubmitTextAction(Function1 valueCallback2, StateHolder mutableState, int i) {
        this.kind = i;
        this.callback = valueCallback2;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The held value is cast to String, so any other type fails here; a value of "  hi
                // " reaches the callback as "hi".
                String trim = StringsKt.trim((String) this.state.getValue()).toString();
                this.callback.invoke(trim);
                return Unit.INSTANCE;
            default:
                String trim2 = StringsKt.trim((String) this.state.getValue()).toString();
                this.callback.invoke(trim2);
                return Unit.INSTANCE;
        }
    }
}
