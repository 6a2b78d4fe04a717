/*
 * Captures a segment booking, its allocation, an id, a label, a map and three callbacks. When
 * called with a composer and an int, it passes them all to PreviewMapper.mapSegmentBooking, with
 * Modifier.Companion as the modifier.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAllocationRemote;
import cz.valrator.kontrola.data.SegmentBookingRemote;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class SegmentAllocationLambda implements Function2 {
    public final Function0 onSecondary;
    public final Function0 onPrimary;
    public final Function1 onChange;
    public final Map entries;
    public final String label;
    public final SegmentAllocationRemote allocation;
    public final SegmentBookingRemote booking;
    public final long id;

    public SegmentAllocationLambda(long j, SegmentBookingRemote segmentBookingRemote, Function0 function0, Function1 function1, String str, SegmentAllocationRemote segmentAllocationRemote, Function0 function02, Map map, int i) {
        this.id = j;
        this.booking = segmentBookingRemote;
        this.onPrimary = function0;
        this.onChange = function1;
        this.label = str;
        this.allocation = segmentAllocationRemote;
        this.onSecondary = function02;
        this.entries = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.n_2 composer = (v0.n_2) obj;
        ((Integer) obj2).getClass();
        // The value given to v0.b_2.D is the constant 1 on every call, independent of any
        // constructor argument.
        int changedFlags = v0.b_2.D(1);
        // Modifier.Companion is the empty modifier, so no extra layout, sizing or decoration is
        // applied from here.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        PreviewMapper.mapSegmentBooking(this.id, this.booking, this.onPrimary, this.onChange, modifier, this.label, this.allocation, this.onSecondary, this.entries, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
