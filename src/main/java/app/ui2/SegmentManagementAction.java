/*
 * Starts a segment load. Each call of a() builds a new SegmentLoader from the remote, name,
 * description, timestamp and stateA through stateD. It then passes that loader with the scope,
 * stateE through stateG, the callback and stateB to PreviewMapper.launchSegmentLoad. Because the
 * loader is created inside a(), two calls never share one loader.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

public final class SegmentManagementAction implements M5.a_2 {

    /**
     * remote, name, description, timestamp, stateA, stateC and stateD reach only the loader, and
     * scope, stateE through stateG and callback reach only launchSegmentLoad; stateB is the one
     * field that reaches both.
     */
    public final SegmentManagementRemote remote;
    public final String name;
    public final String description;
    /**
     * Passed to the SegmentLoader as is; a() neither reads nor changes it.
     */
    public final long timestamp;
    public final v0.V_2 stateA;
    public final v0.V_2 stateB;
    public final v0.V_2 stateC;
    public final v0.V_2 stateD;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 stateE;
    public final v0.V_2 stateF;
    public final v0.V_2 stateG;
    public final M5.e callback;

    public SegmentManagementAction(SegmentManagementRemote remote, String name, String description,
                                   long timestamp, v0.V_2 stateA, v0.V_2 stateB, v0.V_2 stateC,
                                   v0.V_2 stateD, kotlinx.coroutines.CoroutineScope scope, v0.V_2 stateE,
                                   v0.V_2 stateF, v0.V_2 stateG, M5.e callback) {
        this.remote = remote;
        this.name = name;
        this.description = description;
        this.timestamp = timestamp;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.scope = scope;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.callback = callback;
    }

    @Override
    public Object a() {
        // The loader is built before launchSegmentLoad runs.
        SegmentLoader segment = new SegmentLoader(remote, name, description, timestamp, stateA, stateB, stateC, stateD);
        v0.V_2 stateB = this.stateB;
        // Argument order matters. The three states and the callback come first, then stateB, then
        // the loader. stateB is therefore given both to the loader and directly to launchSegmentLoad.
        PreviewMapper.launchSegmentLoad(scope, stateE, stateF, stateG, callback, stateB, segment);
        return y5.p_2.a;
    }
}
