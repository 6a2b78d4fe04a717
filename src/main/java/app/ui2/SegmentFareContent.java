/*
 * Draws PreviewMapper.showSegmentFare for one segment id, fare request and allocation, forwarding
 * the confirm and cancel callbacks and o as v0.n_2.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentFareRequest;

public final class SegmentFareContent implements M5.e {
    public final M5.a_2 onConfirm;
    public final SegmentAllocationRemote remote;
    public final M5.a_2 onCancel;
    public final long segmentId;
    public final SegmentFareRequest request;
    public final int changed;

    public SegmentFareContent(final long segmentId, final SegmentFareRequest request, final SegmentAllocationRemote remote, final M5.a_2 onConfirm, final M5.a_2 onCancel, final int changed) {
        this.segmentId = segmentId;
        this.request = request;
        this.remote = remote;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final v0.n_2 composer = (v0.n_2)o;
        // Sets bit 0 of the stored changed value before handing it to v0.b_2.D; for example, 4
        // becomes 5 and 5 stays 5.
        final int updateChangedFlags = v0.b_2.D(this.changed | 1);
        PreviewMapper.showSegmentFare(this.segmentId, this.request, this.remote, this.onConfirm, this.onCancel, composer, updateChangedFlags);
        return y5.p_2.a;
    }
}
