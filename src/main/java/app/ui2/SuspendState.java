/*
 * Holds the locals and progress of one suspended run of AiSettingsScreens.autosaveRevision.
 * invokeSuspend resumes it by calling autosaveRevision again with null arguments and this object,
 * after setting the sign bit of label.
 */
package app.ui2;

public final class SuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public v0.V_2 firstState;
    public com.google.gson.JsonObject job;
    public Object result;
    public int label;
    public v0.V_2 secondState;
    public v0.V_2 thirdState;
    public v0.V_2 fourthState;
    public v0.V_2 fifthState;

    public SuspendState(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AiSettingsScreens.autosaveRevision(null, null, null, null, null, null, null, null, this);
    }
}
