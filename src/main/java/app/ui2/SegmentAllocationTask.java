/*
 * Click action that forwards thirteen captured values to BusyFlagController.runAllocation, adding
 * a final boolean chosen by mode. The task itself reads and writes none of the state holders; it
 * only passes them through in constructor order, so the work and every state change happen inside
 * runAllocation.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import java.util.List;

public final class SegmentAllocationTask implements M5.a_2 {

    /**
     * 0 selects false for runAllocation's last argument; every other value, not just 1, selects
     * true.
     */
    public final int mode;

    public final List items;
    public final SegmentAllocationRemote remote;

    public final String segmentKey;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 busyState;

    public final v0.V_2 deniedState;

    public final v0.V_2 conflictState;
    public final v0.V_2 errorState;
    public final v0.V_2 noticeState;
    public final String text;

    public final M5.c_2 callback;

    public final v0.V_2 previewState;

    public final v0.V_2 imageState;

    /**
     * Seven parameters share the type v0.V_2 and two are Strings, so swapped arguments still
     * compile but cross-wire the states; mode comes last.
     */
    public SegmentAllocationTask(List items, SegmentAllocationRemote segmentAllocationRemote, String segmentKey, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 busyState, v0.V_2 deniedState, v0.V_2 conflictState, v0.V_2 errorState, v0.V_2 noticeState, String text, M5.c_2 callback, v0.V_2 previewState, v0.V_2 imageState, int mode) {
        this.mode = mode;
        this.items = items;
        this.remote = segmentAllocationRemote;
        this.segmentKey = segmentKey;
        this.scope = coroutineScope;
        this.busyState = busyState;
        this.deniedState = deniedState;
        this.conflictState = conflictState;
        this.errorState = errorState;
        this.noticeState = noticeState;
        this.text = text;
        this.callback = callback;
        this.previewState = previewState;
        this.imageState = imageState;
    }

    @Override
    public final Object a() {
        kotlin.Unit unit = y5.p_2.a;
        switch (this.mode) {
            case 0:
                BusyFlagController.runAllocation(this.items, this.remote, this.segmentKey, this.scope, this.busyState, this.deniedState, this.conflictState, this.errorState, this.noticeState, this.text, this.callback, this.previewState, this.imageState, false);
                return unit;
            default:
                BusyFlagController.runAllocation(this.items, this.remote, this.segmentKey, this.scope, this.busyState, this.deniedState, this.conflictState, this.errorState, this.noticeState, this.text, this.callback, this.previewState, this.imageState, true);
                return unit;
        }
    }
}
