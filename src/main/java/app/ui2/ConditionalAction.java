/*
 * Wraps another action and decides, by an integer kind fixed at construction, whether to run it
 * when invoked. Most kinds read one piece of state, through a helper or directly, and call next
 * only when that read is false. A few first reset the state to false or null and then always call
 * next, and two kinds treat a non-null string as something to clear instead of running next. Every
 * branch returns the shared Unit value, so callers cannot tell a run from a skip.
 */
package app.ui2;

public final class ConditionalAction implements M5.a_2 {

        /**
         * Selects the branch in a; values 0 to 28 have their own case, and any other value,
         * including negatives, falls to the default branch.
         */
        public final int kind;

        /**
         * Action forwarded to when the selected branch allows it; it is called at most once per
         * invocation of a.
         */
        public final M5.a_2 next;

        /**
         * State read or reset by the branch; what it holds depends on kind, e.g. a Boolean, a
         * String, or a creation state with a busy flag.
         */
        public final v0.V_2 state;

        public ConditionalAction(M5.a_2 next, v0.V_2 state, int kind) {
            this.kind = kind;
            this.next = next;
            this.state = state;
        }

        @Override
        public final Object a() {
            kotlin.Unit unit = y5.p_2.a;
            // Most kinds run the next action only while the state does not block it.
            switch (kind) {
                case 0:
                    if (!AiSettingsScreens.readFlag3(state)) {
                        next.a();
                    }
                    return unit;
                case 1:
                    if (!AiSettingsScreens.readBooleanState2(state)) {
                        next.a();
                    }
                    return unit;
                case 2:
                    if (!AiSettingsScreens.readBooleanValue(state)) {
                        next.a();
                    }
                    return unit;
                case 3:
                    // Kinds 3, 4 and 6 cast the state to a specific creation state and skip next
                    // while its getBusy returns true; a state of another type fails the cast with
                    // ClassCastException.
                    if (!((CreationFleetState) state.getValue()).getBusy()) {
                        next.a();
                    }
                    return unit;
                case 4:
                    if (!((CreationFundraisingState) state.getValue()).getBusy()) {
                        next.a();
                    }
                    return unit;
                case 5:
                    {
                        // Resetting kinds (5, 11, 12, 19, and 8 through its helper) write false
                        // before calling next, so the flag is already cleared even if next throws
                        // or reads it.
                        state.setValue(Boolean.FALSE);
                        next.a();
                        return unit;
                    }
                case 6:
                    if (!((CreationTicketState) state.getValue()).getBusy()) {
                        next.a();
                    }
                    return unit;
                case 7:
                    if (!EventComposables.readBoolean(state)) {
                        next.a();
                    }
                    return unit;
                case 8:
                    {
                        AiSettingsScreens.setBooleanState2(state, false);
                        next.a();
                        return unit;
                    }
                case 9:
                    // The state is unboxed directly, so it must hold a non-null Boolean; a null
                    // value throws NullPointerException instead of running next.
                    if (!(Boolean) state.getValue()) {
                        next.a();
                    }
                    return unit;
                case 10:
                    if (!(Boolean) state.getValue()) {
                        next.a();
                    }
                    return unit;
                case 11:
                    {
                        state.setValue(Boolean.FALSE);
                        next.a();
                        return unit;
                    }
                case 12:
                    {
                        state.setValue(Boolean.FALSE);
                        next.a();
                        return unit;
                    }
                case 13:
                    if (!FareComposables.readFlag2(state)) {
                        next.a();
                    }
                    return unit;
                case 14:
                    if (!FareComposables.readBoolean2(state)) {
                        next.a();
                    }
                    return unit;
                case 15:
                    if (!FareComposables.unwrapBoolean(state)) {
                        next.a();
                    }
                    return unit;
                case 16:
                    if (!FareComposables.readBooleanState2(state)) {
                        next.a();
                    }
                    return unit;
                case 17:
                    if (!AdPreviewKt.getBooleanValue(state)) {
                        next.a();
                    }
                    return unit;
                case 18:
                    {
                        // Clears the state to null before next runs, whatever it held.
                        state.setValue(null);
                        next.a();
                        return unit;
                    }
                case 19:
                    {
                        state.setValue(Boolean.FALSE);
                        next.a();
                        return unit;
                    }
                case 20:
                    if (!PrintExportActions.isEnabled(state)) {
                        next.a();
                    }
                    return unit;
                case 21:
                    if (!PrintExportActions.isChecked(state)) {
                        next.a();
                    }
                    return unit;
                case 22:
                    if (!AdPreviewKt.getBooleanValue(state)) {
                        next.a();
                    }
                    return unit;
                case 23:
                    if (!(Boolean) state.getValue()) {
                        next.a();
                    }
                    return unit;
                case 24:
                    if (!PrintExportActions.hasValue(state)) {
                        next.a();
                    }
                    return unit;
                case 25:
                    // A pending string consumes the call: with state "x" the first invocation only
                    // sets it to null and next is not run; a second invocation finds null and runs
                    // next.
                    if ((String) state.getValue() != null) {
                        state.setValue(null);
                    } else {
                        next.a();
                    }
                    return unit;
                case 26:
                    {
                        int defaultValue = 0;
                        // Same two-step behaviour as kind 25.
                        if ((String) state.getValue() != null) {
                            state.setValue(null);
                        } else {
                            next.a();
                        }
                        return unit;
                    }
                case 27:
                    if (!PrintExportActions.isEmpty(state)) {
                        next.a();
                    }
                    return unit;
                case 28:
                    if (!(Boolean) state.getValue()) {
                        next.a();
                    }
                    return unit;
                default:
                    // Any kind not listed above, e.g. 29 or -1, is gated on
                    // PrintExportActions.isValid.
                    if (!PrintExportActions.isValid(state)) {
                        next.a();
                    }
                    return unit;
            }
        }
    }
