/*
 * Prepares the UI state for resolving one segment and passes a SubmitMoneyDecision task, built
 * from every captured value, to W5.x_2.w together with the stored scope. The task receives the
 * same loadingFlag and errorState objects that a() has just written.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.data.SegmentTerminalResolutionContext;

public final class StartResolutionAction
implements M5.a_2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 loadingFlag;
    public final v0.V_2 errorState;
    public final boolean forceRefresh;
    public final SegmentTerminalResolutionContext context;
    public final boolean allowCache;
    public final Context appContext;
    public final v0.V_2 segmentState;
    public final v0.V_2 resultState;
    public final String segmentName;
    public final long segmentId;
    public final v0.V_2 jobState;

    public StartResolutionAction(kotlinx.coroutines.CoroutineScope scope, v0.V_2 loadingFlag, v0.V_2 errorState, boolean forceRefresh, SegmentTerminalResolutionContext context, boolean allowCache, Context appContext, v0.V_2 segmentState, v0.V_2 resultState, String segmentName, long segmentId, v0.V_2 jobState) {
        this.scope = scope;
        this.loadingFlag = loadingFlag;
        this.errorState = errorState;
        this.forceRefresh = forceRefresh;
        this.context = context;
        this.allowCache = allowCache;
        this.appContext = appContext;
        this.segmentState = segmentState;
        this.resultState = resultState;
        this.segmentName = segmentName;
        this.segmentId = segmentId;
        this.jobState = jobState;
    }

    @Override
    public final Object a() {
        v0.V_2 loadingFlag = this.loadingFlag;
        // The loading flag is set and the error cleared before the task is created, so no earlier
        // error remains while the new task is pending.
        loadingFlag.setValue(Boolean.TRUE);
        v0.V_2 errorState = this.errorState;
        errorState.setValue(null);
        SegmentTerminalResolutionContext context = this.context;
        v0.V_2 resultState = this.resultState;
        String segmentName = this.segmentName;
        long segmentId = this.segmentId;
        v0.V_2 jobState = this.jobState;
        boolean forceRefresh = this.forceRefresh;
        boolean allowCache = this.allowCache;
        Context appContext = this.appContext;
        v0.V_2 segmentState = this.segmentState;
        // Arguments follow the task constructor's order, not this class's field order:
        // forceRefresh comes first and the last argument is null.
        SubmitMoneyDecision task = new SubmitMoneyDecision(forceRefresh, context, allowCache, appContext, segmentState, resultState, segmentName, segmentId, jobState, errorState, loadingFlag, null);
        W5.x_2.w(this.scope, null, null, task, 3);
        return y5.p_2.a;
    }
}
