/*
 * Forwards every held value of a segment booking, with the composer, to
 * PreviewMapper.mapSegmentBooking each time it is invoked. The constructor takes a last int
 * argument but does not store it.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentBookingRemote;

import java.util.Map;

public final class SegmentBookingContent implements M5.e {
    public final long segmentId;
    public final SegmentBookingRemote booking;
    public final M5.a_2 onCancel;
    public final M5.c_2 onSelect;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final SegmentAllocationRemote allocation;
    public final M5.a_2 onConfirm;
    public final Map values;

    public SegmentBookingContent(long segmentId, SegmentBookingRemote segmentBookingRemote, M5.a_2 onCancel,
            M5.c_2 onSelect, androidx.compose.ui.Modifier modifier, String label, SegmentAllocationRemote segmentAllocationRemote,
            M5.a_2 onConfirm, Map map, int flags) {
        this.segmentId = segmentId;
        this.booking = segmentBookingRemote;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.label = label;
        this.allocation = segmentAllocationRemote;
        this.onConfirm = onConfirm;
        this.values = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is not read; the flags handed on come from v0.b_2.D(1) on
        // each call.
        v0.n_2 composer = (v0.n_2) obj;
        int changedFlags = v0.b_2.D(1);
        // Arguments go in constructor order, segment id first and the values map last, followed by
        // the composer and flags.
        PreviewMapper.mapSegmentBooking(this.segmentId, this.booking, this.onCancel, this.onSelect, this.modifier, this.label, this.allocation, this.onConfirm, this.values, composer, changedFlags);
        return y5.p_2.a;
    }
}
