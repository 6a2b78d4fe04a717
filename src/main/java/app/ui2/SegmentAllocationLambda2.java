/*
 * Calls PreviewMapper.launchAllocation with every captured value when a() runs, in the order the
 * constructor takes them, and appends a final boolean chosen by kind. Kind 0 passes false, and
 * every other kind, not just 1, passes true. The call's result is not used; a() returns y5.p_2.a.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentFareRequest;

/** Starts a segment allocation; {@code kind} selects the value of the last flag. */
public final class SegmentAllocationLambda2 implements M5.a_2 {
    public final int kind;
    public final v0.V_2 state2;
    public final v0.V_2 state3;
    public final String label;
    public final v0.V_2 state1;
    public final v0.V_2 state5;
    public final v0.V_2 state4;
    public final SegmentAllocationRemote remote;
    /**
     * Stored as given and handed on untouched; nothing here checks its range, so a zero or
     * negative value reaches launchAllocation as is.
     */
    public final long timeoutMillis;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SegmentFareRequest request;
    public final M5.a_2 onDone;

    public SegmentAllocationLambda2(SegmentAllocationRemote remote, String label, kotlinx.coroutines.CoroutineScope scope, v0.V_2 state1,
            v0.V_2 state2, v0.V_2 state3, v0.V_2 state4, SegmentFareRequest request,
            long timeoutMillis, M5.a_2 onDone, v0.V_2 state5, int kind) {
        this.kind = kind;
        this.remote = remote;
        this.label = label;
        this.scope = scope;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.request = request;
        this.timeoutMillis = timeoutMillis;
        this.onDone = onDone;
        this.state5 = state5;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                // Only the last argument differs between the two branches.
                PreviewMapper.launchAllocation(this.remote, this.label, this.scope, this.state1, this.state2,
                        this.state3, this.state4, this.request, this.timeoutMillis, this.onDone, this.state5, false);
                return y5.p_2.a;
            default:
                PreviewMapper.launchAllocation(this.remote, this.label, this.scope, this.state1, this.state2,
                        this.state3, this.state4, this.request, this.timeoutMillis, this.onDone, this.state5, true);
                return y5.p_2.a;
        }
    }
}
