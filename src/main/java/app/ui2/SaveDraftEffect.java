/*
 * Calls selectPreset with draftText at most once, with savedFlag acting as a guard that outlives
 * each run: once set to true, later runs do nothing. invoke builds a fresh instance through
 * create, runs invokeSuspend directly without suspending, and returns unit.
 */
package app.ui2;

/**
 * LaunchedEffect helper that persists the setup wizard preset selection through
 * the shared creation view model.
 */
public final class SaveDraftEffect extends E5.j_2 implements M5.e {
    public final String draftText;
    public final CreationViewModel2 saver;
    public final v0.V_2 savedFlag;
    public final v0.V_2 draftState;

    public SaveDraftEffect(String p, CreationViewModel2 p2, v0.V_2 p3, v0.V_2 p4, kotlin.coroutines.Continuation p5) {
        super(2, p5);
        this.draftText = p;
        this.saver = p2;
        this.savedFlag = p3;
        this.draftState = p4;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p, kotlin.coroutines.Continuation p2) {
        return new SaveDraftEffect(draftText, saver, savedFlag, draftState, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveDraftEffect effect = (SaveDraftEffect) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = y5.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y3.C0_2.c($result);
        // The guard is checked first. The flag is set only after selectPreset returns, so if that
        // call throws the flag stays false.
        if (!(Boolean) this.savedFlag.getValue()) {
            // Both draftText and the capabilities of the current CreationState must be non-null.
            // If either is null, nothing is selected and the flag stays false, so a later run can
            // still do it.
            if (this.draftText != null && ((CreationState) this.draftState.getValue()).getCapabilities() != null) {
                this.saver.selectPreset(this.draftText);
                this.savedFlag.setValue(Boolean.TRUE);
            }
        }
        return y5.p_2.a;
    }
}
