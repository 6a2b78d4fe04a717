/*
 * Runs one of several fixed reset-then-notify actions as an ActionCallback. When invoked, it
 * writes a value into a shared MutableState and passes the captured text to a ValueCallback2, and
 * caseIndex chooses which variant runs. The state object belongs to whoever built this instance,
 * so the write is visible to every other holder of that state. Every branch returns Unit.
 */
package app.ui2;

import app.core.Unit;
import app.functions.ActionCallback;
import app.functions.ValueCallback2;
import app.runtime.MutableState;

public final class CallbackInvoker implements ActionCallback {
    public final int caseIndex;
    public final MutableState stateHolder;
    public final ValueCallback2 callback;
    public final String text;

    public CallbackInvoker(ValueCallback2 callback, String text, MutableState stateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.text = text;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = Unit.INSTANCE;
        String text = this.text;
        ValueCallback2 callback = this.callback;
        MutableState state = this.stateHolder;
        // Index 0 stores null instead of false, and index 7 reverses the order of the two steps.
        // Every other value, including any index above 8 or below 0, stores false first and then
        // calls the callback.
        switch (caseIndex) {
            case 0: {
                int cases = BookingScreenUtils.NO_FLAGS;
                state.setValue(null);
                callback.invoke(text);
                return unit;
            }
            case 1: {
                int cases = RecurringScheduleComponents.defaultIntValue;
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 3: {
                int cases = RegularLineEditor.DEFAULT_INDEX;
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 5: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 6: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            case 7: {
                // Here the callback runs before the write, so it still sees the old state value.
                // If the callback throws, the state is left unchanged.
                callback.invoke(text);
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 8: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
            default: {
                state.setValue(Boolean.FALSE);
                callback.invoke(text);
                return unit;
            }
        }
    }
}
