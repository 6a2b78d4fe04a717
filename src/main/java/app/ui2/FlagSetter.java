/*
 * Performs one immediate write to a shared MutableState when invoked as an ActionCallback, and
 * caseIndex chooses what is written. The choices are false, true, null, the negation of the
 * current value, a fixed message string, or a call into a PreviewMapper helper with a fixed
 * boolean. Nothing is remembered between calls, and every branch returns Unit. The same class
 * writes Booleans, Strings and null, so the state must be of a type that suits the chosen index.
 */
package app.ui2;

import kotlin.Unit;
import app.functions.ActionCallback;
import app.runtime.MutableState;

public final class FlagSetter implements ActionCallback {
    public final int caseIndex;
    public final MutableState stateHolder;

    public FlagSetter(int caseIndex, MutableState stateHolder) {
        this.caseIndex = caseIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.stateHolder;
        // False is written by 0, 2, 3, 10, 18, 25 and the default, which also catches any index
        // above 28 or below 0. True is written by 6, 7, 9, 17, 24 and 28, and null by 4, 5, 8, 14
        // and 23.
        switch (caseIndex) {
            case 0: {
                int cases = 0;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                int cases = 0;
                // Toggling reads the current value as a Boolean, so a null state throws
                // NullPointerException and a non-Boolean throws ClassCastException. With TRUE
                // stored the result is FALSE, and a second call gives TRUE again.
                state.setValue(!(((Boolean) state.getValue()).booleanValue()));
                return unit;
            }
            case 2: {
                int cases = 0;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                int cases = 0;
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 4: {
                int cases = 0;
                state.setValue(null);
                return unit;
            }
            case 5: {
                int cases = 0;
                state.setValue(null);
                return unit;
            }
            case 6: {
                int cases = 0;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 7: {
                int cases = 0;
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 8: {
                int cases = 0;
                state.setValue(null);
                return unit;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                // Indices 11, 12, 13, 15, 21, 22 and 26 hand the state to a PreviewMapper helper
                // instead of writing it directly. Only the helper and the boolean differ between
                // them.
                PreviewMapper.setBusy(state, false);
                return unit;
            }
            case 12: { 
                PreviewMapper.setReady(state, true);
                return unit;
            }
            case 13: {
                PreviewMapper.setBusy(state, true);
                return unit;
            }
            case 14: { 
                state.setValue(null);
                return unit;
            }
            case 15: {
                PreviewMapper.setReady(state, false);
                return unit;
            }
            case 16: {
                // Indices 16, 19 and 20 replace the state with a fixed message string, so after
                // the write this state holds a String rather than a Boolean or null.
                state.setValue("Výsledek zápisu není známý. Nejdříve zopakujte totožnou operaci.");
                return unit;
            }
            case 17: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 18: { 
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 19: { 
                state.setValue("Výsledek přijetí není známý. Nejdříve zopakujte totožnou operaci.");
                return unit;
            }
            case 20: { 
                state.setValue("Výsledek žádosti není známý. Nejprve ověřte totožnou operaci.");
                return unit;
            }
            case 21: {
                PreviewMapper.setCompleted(state, true);
                return unit;
            }
            case 22: {
                PreviewMapper.setCompleted(state, false);
                return unit;
            }
            case 23: { 
                state.setValue(null);
                return unit;
            }
            case 24: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 25: { 
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 26: {
                PreviewMapper.setCompleted(state, false);
                return unit;
            }
            case 27: { 
                state.setValue(!(((Boolean) state.getValue()).booleanValue()));
                return unit;
            }
            case 28: { 
                state.setValue(Boolean.TRUE);
                return unit;
            }
            default: { 
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
