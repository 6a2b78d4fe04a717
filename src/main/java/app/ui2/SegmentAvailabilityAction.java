/*
 * When invoked with a composer and an Integer, renders PreviewMapper.showSegmentAvailability with
 * the six values stored at construction. Both kind branches make the same call, so kind does not
 * change the output. The second argument is cast and dereferenced, so it must be a non-null
 * Integer.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentAvailabilityDto;

import java.util.List;
import java.util.Set;

public final class SegmentAvailabilityAction implements M5.e {

public final SegmentAvailabilityDto segment;

public final List items;

public final Set ids;

public final String label;

public final boolean enabled;

public final M5.c_2 callback;
public final int kind;


/**
 * The list and set are kept by reference, so changes made to them later are seen by the next
 * invoke.
 */
public SegmentAvailabilityAction(SegmentAvailabilityDto segment, List items, Set ids, String label, boolean enabled, M5.c_2 callback, int flags, int kind) {
    this.kind = kind;
    this.segment = segment;
    this.items = items;
    this.ids = ids;
    this.label = label;
    this.enabled = enabled;
    this.callback = callback;
}

@Override
public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
        case 0:
                v0.n_2 composer = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                // D(1) is computed again on each call and passed as the final argument.
                int iUpdateChangedFlags = v0.b_2.D(1);
                PreviewMapper.showSegmentAvailability(this.segment, this.items, this.ids, this.label, this.enabled, this.callback, composer, iUpdateChangedFlags);
                return y5.p_2.a;
        default:
                v0.n_2 composer2 = (v0.n_2) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = v0.b_2.D(1);
                PreviewMapper.showSegmentAvailability(this.segment, this.items, this.ids, this.label, this.enabled, this.callback, composer2, iUpdateChangedFlags2);
                return y5.p_2.a;
    }
}
}
