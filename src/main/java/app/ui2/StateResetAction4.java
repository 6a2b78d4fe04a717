/*
 * Holds a case index and a MutableState and, when invoked, writes one fixed value chosen by that
 * index into the state: Boolean.TRUE, Boolean.FALSE, null or one of several fixed strings. The
 * index is fixed at construction, so one instance writes the same value on every call, and each
 * call returns Unit.INSTANCE.
 */
package app.ui2;

import v0.MutableState;
import kotlin.Unit;

// Writes a fixed value, chosen by the case index, into the given state.
public final class StateResetAction4 implements M5.ActionCallback {
    /**
     * Set once in the constructor and read on each invoke; it is the only input that chooses the
     * written value.
     */
    public final int caseIndex;
    /**
     * invoke only writes this state and never reads it, so repeated calls leave it holding the
     * same value.
     */
    public final MutableState state;

    public StateResetAction4(int caseIndex, MutableState state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Example: new StateResetAction4(17, s).invoke() stores "grapp" in s, while case index 2
        // or any of 4 to 14 clears s to null.
        switch (caseIndex) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 2:
                state.setValue(null);
                return Unit.INSTANCE;

            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 4:
                state.setValue(null);
                return Unit.INSTANCE;

            case 5:
                state.setValue(null);
                return Unit.INSTANCE;

            case 6:
                state.setValue(null);
                return Unit.INSTANCE;

            case 7:
                state.setValue(null);
                return Unit.INSTANCE;

            case 8:
                state.setValue(null);
                return Unit.INSTANCE;

            case 9:
                state.setValue(null);
                return Unit.INSTANCE;

            case 10:
                state.setValue(null);
                return Unit.INSTANCE;

            case 11:
                state.setValue(null);
                return Unit.INSTANCE;

            case 12:
                state.setValue(null);
                return Unit.INSTANCE;

            case 13:
                state.setValue(null);
                return Unit.INSTANCE;

            case 14:
                state.setValue(null);
                return Unit.INSTANCE;

            case 15:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 17:
                // Cases 17, 18 and 20 to 24 store strings rather than booleans, so a state given
                // to this class can end up holding a String, a Boolean or null depending on the
                // index used.
                state.setValue("grapp");
                return Unit.INSTANCE;

            case 18:
                state.setValue("superuser");
                return Unit.INSTANCE;

            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 20:
                state.setValue("empty-trash");
                return Unit.INSTANCE;

            case 21:
                state.setValue("site");
                return Unit.INSTANCE;

            case 22:
                state.setValue("sms");
                return Unit.INSTANCE;

            case 23:
                state.setValue("integration-platform");
                return Unit.INSTANCE;

            case 24:
                state.setValue("integration-create");
                return Unit.INSTANCE;

            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 27:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 28:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            // Covers index 29 and every index outside 0 to 28, negative ones included.
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
