/*
 * One callback class for many small state resets: the variant fixed at construction picks one of
 * 30 switch branches, which invoke applies to the two captured ObservableState holders before
 * returning Unit. Some branches clear or reset both holders unconditionally. Some change flagState
 * only when a check on valueState comes out false, and some move a counter held in flagState. The
 * helpers called from AiSettingsScreens, ManagedEventComposables and FareComposables read or write
 * those same two holders.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import runtime.ObservableState;

public final class FormStateResetAction implements Function0 {
    /**
     * Any value outside 0 to 28, including negatives, reaches the default branch.
     */
    public final int variant;
    public final ObservableState valueState;
    public final ObservableState flagState;

    public FormStateResetAction(ObservableState observableState, ObservableState observableState2, int i) {
        this.variant = i;
        this.valueState = observableState;
        this.flagState = observableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variants 0, 1, 9 and 17 behave alike: valueState is cleared to null and
                // flagState is set to false.
                this.valueState.setValue(null);
                ObservableState observableState = this.flagState;
                Boolean valueOf = Boolean.valueOf(false);
                observableState.setValue(valueOf);
                break;
            case 1:
                this.valueState.setValue(null);
                this.flagState.setValue(Boolean.valueOf(false));
                break;
            case 2:
                // Variants 2 and 10 write false to flagState only when their helper reads
                // valueState as false; otherwise both holders are left unchanged.
                if (!AiSettingsScreens.readBoolean(this.valueState)) {
                    this.flagState.setValue(Boolean.valueOf(false));
                    break;
                }
                break;
            case 3:
                // Variants 3, 7, 11 and 20 to 26 share one pattern: flagState is cleared to null
                // only when the check on valueState returns false, so a true result keeps the
                // current flagState.
                if (!AiSettingsScreens.readBooleanState2(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 4:
                // valueState must hold a CreationRouteState here, or the cast throws
                // ClassCastException; flagState is nulled only when getBusy returns false.
                if (!((CreationRouteState) this.valueState.getValue()).getBusy()) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 5:
                // Variants 5 and 6 reset valueState through setBooleanState3 before writing false
                // to flagState.
                AiSettingsScreens.setBooleanState3(this.valueState, false);
                this.flagState.setValue(Boolean.valueOf(false));
                break;
            case 6:
                AiSettingsScreens.setBooleanState3(this.valueState, false);
                this.flagState.setValue(Boolean.valueOf(false));
                break;
            case 7:
                if (!AiSettingsScreens.readFlag3(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 8:
                this.valueState.setValue(null);
                // The counter step goes through a helper instead of a direct write; variant 27
                // does the same through the ManagedEventComposables helper.
                AiSettingsScreens.incrementCounter(this.flagState);
                break;
            case 9:
                this.valueState.setValue(null);
                this.flagState.setValue(Boolean.valueOf(false));
                break;
            case 10:
                if (!AiSettingsScreens.readBooleanState(this.valueState)) {
                    this.flagState.setValue(Boolean.valueOf(false));
                    break;
                }
                break;
            case 11:
                if (!AiSettingsScreens.readBooleanState(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 12:
                this.valueState.setValue(null);
                AiSettingsScreens.setBooleanState4(this.flagState, false);
                break;
            case 13:
                // Unlike most resets, variant 13 stores a string instead of null and sets the flag
                // to true.
                this.valueState.setValue("");
                this.flagState.setValue(Boolean.valueOf(true));
                break;
            case 14:
                this.valueState.setValue(null);
                this.flagState.setValue(null);
                break;
            case 15:
                this.valueState.setValue(null);
                // Variant 15 sets flagState to a fixed string instead of a boolean.
                this.flagState.setValue("Arial");
                break;
            case 16:
                // The value is unboxed directly, so valueState must hold a non-null Boolean, or a
                // NullPointerException follows; variant 21 has the same requirement. When the
                // value is false, flagState is cleared to null.
                if (!((Boolean) this.valueState.getValue()).booleanValue()) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 17:
                this.valueState.setValue(null);
                this.flagState.setValue(Boolean.valueOf(false));
                break;
            case 18:
                this.valueState.setValue(null);
                // Variants 18 and 19 clear valueState and move the integer in flagState by one: a
                // stored 3 becomes 2 here or 4 in variant 19. Nothing bounds the result, so it can
                // go below zero.
                this.flagState.setValue(Integer.valueOf(FareComposables.readIntValue(this.flagState) - 1));
                break;
            case 19:
                this.valueState.setValue(null);
                this.flagState.setValue(Integer.valueOf(FareComposables.readIntValue(this.flagState) + 1));
                break;
            case 20:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 21:
                if (!((Boolean) this.valueState.getValue()).booleanValue()) {
                    this.flagState.setValue(Boolean.valueOf(false));
                    break;
                }
                break;
            case 22:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 23:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 24:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 25:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 26:
                if (!ManagedEventComposables.readDirty(this.valueState)) {
                    this.flagState.setValue(null);
                    break;
                }
                break;
            case 27:
                this.valueState.setValue(null);
                ManagedEventComposables.incrementCounter(this.flagState);
                break;
            case 28:
                this.valueState.setValue(null);
                this.flagState.setValue(null);
                break;
            default:
                // The default branch fills valueState with an empty list and sets flagState to
                // true.
                this.valueState.setValue(EmptyList.INSTANCE);
                ObservableState observableState2 = this.flagState;
                int i = ManagedEventComposables.NO_FLAGS;
                observableState2.setValue(Boolean.valueOf(true));
                break;
        }
        return Unit.INSTANCE;
    }
}
