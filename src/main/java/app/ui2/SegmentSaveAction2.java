/*
 * Turns an integer input into a segment fare request. The request is launched only when the busy
 * state holds false, enabled is true and the loading state holds false. It is a SegmentFareReview
 * built from the remote, code, action text, timeout, the review's command, the input, the error
 * state and the busy state. That request is handed to PreviewMapper.launchRequest together with
 * the scope, stateA, stateB, stateC, onDone and busy.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

public final class SegmentSaveAction2 implements M5.c_2 {
    public final SegmentManagementRemote remote;
    public final String code;
    public final String action;
    public final long timeout;
    public final v0.V_2 errorState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final M5.e onDone;
    public final boolean enabled;
    public final v0.V_2 busy;
    public final SegmentPriceReview review;
    public final v0.V_2 loading;

    /**
     * The input parameter is stored in the field named action.
     */
    public SegmentSaveAction2(SegmentPriceReview review, boolean enabled, v0.V_2 busy, v0.V_2 loading,
            SegmentManagementRemote remote, String code, String input, long timeout,
            v0.V_2 errorState, kotlinx.coroutines.CoroutineScope scope,
            v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC,
            M5.e onDone) {
        this.review = review;
        this.enabled = enabled;
        this.busy = busy;
        this.loading = loading;
        this.remote = remote;
        this.code = code;
        this.action = input;
        this.timeout = timeout;
        this.errorState = errorState;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        // The command is read from the review on every call, before the guard, so it reflects the
        // review at call time even when nothing is launched.
        com.google.gson.JsonObject jsonObject = this.review.getCommand();
        v0.V_2 busy = this.busy;
        v0.V_2 loading = this.loading;
        v0.V_2 state4 = this.errorState;
        v0.V_2 mutableState = this.stateA;
        v0.V_2 mutableState2 = this.stateC;
        // busy and loading must hold Boolean values; a null would throw when it is unboxed.
        if ((!((Boolean) busy.getValue()).booleanValue()) && this.enabled && (!((Boolean) loading.getValue()).booleanValue())) {
            PreviewMapper.launchRequest(this.scope, mutableState, this.stateB, mutableState2, this.onDone, busy, new SegmentFareReview(this.remote, this.code, this.action, this.timeout, jsonObject, intValue, state4, busy, null));
        }
        return y5.p_2.a;
    }
}
