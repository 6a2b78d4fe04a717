/*
 * When a() runs, sets flag to true, then passes W5.x_2.w a block that builds a VoiceOptionsSaver
 * over onRun, a key, the five states and flag, and calls save with the block's continuation. Kind
 * 0 uses the key "save_voice_key" and other kinds use "voices".
 */
package app.ui2;

/** Marks the save as running and launches the voice options saver with the key selected by {@code kind}. */
public final class VoiceSaveLambda implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final M5.g_2 onRun;
    public final v0.V_2 state2;
    public final v0.V_2 state5;
    public final int kind;
    public final v0.V_2 state1;
    public final v0.V_2 flag;
    public final v0.V_2 state4;
    public final v0.V_2 state3;

    public VoiceSaveLambda(kotlinx.coroutines.CoroutineScope scope, v0.V_2 flag, M5.g_2 onRun, v0.V_2 state1,
            v0.V_2 state2, v0.V_2 state3, v0.V_2 state4, v0.V_2 state5, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.flag = flag;
        this.onRun = onRun;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // The flag is set before the block is handed over, so it is already true when save
                // starts; the same flag state also goes to the saver.
                flag.setValue(Boolean.TRUE);
                // onRun is cast to Function4 inside the block, so a wrong type fails only when the
                // block runs, not when a() is called.
                W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (launchScope, continuation) -> new VoiceOptionsSaver((kotlin.jvm.functions.Function4) onRun, "save_voice_key", state1, state2, state3, state4, state5, flag).save((kotlin.coroutines.Continuation) continuation), 3);
                return y5.p_2.a;
            default:
                flag.setValue(Boolean.TRUE);
                W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (launchScope, continuation) -> new VoiceOptionsSaver((kotlin.jvm.functions.Function4) onRun, "voices", state1, state2, state3, state4, state5, flag).save((kotlin.coroutines.Continuation) continuation), 3);
                return y5.p_2.a;
        }
    }
}
