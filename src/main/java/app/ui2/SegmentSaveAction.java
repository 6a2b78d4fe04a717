/*
 * Starts a segment save when run as an M5.a_2. a() packs the name, description and capacity fixed
 * at construction, together with the region, segment and event type holders, into a
 * SegmentEventReportLoader2. It then passes that loader, the coroutine scope, the result, error,
 * progress and busy holders and the onSaved callback to PreviewMapper.launchSegmentAction.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentManagementRemote;

public final class SegmentSaveAction implements M5.a_2 {
    public final SegmentManagementRemote remote;
    public final String name;
    public final String description;
    public final int capacity;
    /**
     * Passed on as holders rather than their contents. The loader therefore works with whatever
     * they hold when it reads them, not what they held when this action was built.
     */
    public final v0.V_2 regionState;
    public final v0.V_2 segmentState;
    public final v0.V_2 eventTypeState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 resultState;
    public final v0.V_2 errorState;
    public final v0.V_2 progressState;
    public final M5.e onSaved;
    public final v0.V_2 busyState;

    public SegmentSaveAction(
            SegmentManagementRemote remote,
            String name,
            String description,
            int capacity,
            v0.V_2 regionState,
            v0.V_2 segmentState,
            v0.V_2 eventTypeState,
            kotlinx.coroutines.CoroutineScope scope,
            v0.V_2 resultState,
            v0.V_2 errorState,
            v0.V_2 progressState,
            M5.e onSaved,
            v0.V_2 busyState) {
        this.remote = remote;
        this.name = name;
        this.description = description;
        this.capacity = capacity;
        this.regionState = regionState;
        this.segmentState = segmentState;
        this.eventTypeState = eventTypeState;
        this.scope = scope;
        this.resultState = resultState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.onSaved = onSaved;
        this.busyState = busyState;
    }

    @Override
    public final Object a() {
        // A new loader is built on every call of a(), so repeated saves never share one loader
        // instance.
        SegmentEventReportLoader2 reportLoader = new SegmentEventReportLoader2(
                remote,
                name,
                description,
                capacity,
                regionState,
                segmentState,
                eventTypeState,
                null
        );
        PreviewMapper.launchSegmentAction(scope, resultState, errorState, progressState, onSaved, busyState, reportLoader);
        return y5.p_2.a;
    }
}
