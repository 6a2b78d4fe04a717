/*
 * Zero-argument action with three behaviours. Variant 0 removes a key from a map held in a
 * MutableState and increments a counter state. Variant 1 returns the booking.ViewModel cached
 * under the key in a map, creating and storing one on a miss. Any other variant stores a given
 * ViewModel under the key. The two Object fields change type with the variant.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.SegmentBookingRemote;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Map;

public final class SegmentBookingUpdater implements Function0 {
    public final int variant;
    public final long key;
    public final Object store;
    public final Object value;

    public SegmentBookingUpdater(Map map, long j, Object obj, int i) {
        this.variant = i;
        this.store = map;
        this.key = j;
        this.value = obj;
    }

    /**
     * Always gives variant 0, with store as the map state and value as the counter state.
     */
    public SegmentBookingUpdater(long j, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.key = j;
        this.store = mutableState;
        this.value = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = (MutableState) this.store;
                // MapsKt.minus returns a new map without the key, so the state receives a
                // different object. For example, {5=a, 7=b} with key 5 becomes {7=b}, and a
                // counter of 3 becomes 4. The counter rises even when the key was absent.
                mutableState.setValue(kotlin.collections.MapsKt.minus((Map) mutableState.getValue(), this.key));
                MutableState mutableState2 = (MutableState) this.value;
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) this.store;
                long j = this.key;
                SegmentBookingRemote segmentBookingRemote = (SegmentBookingRemote) this.value;
                // With a null map nothing is cached, so each call returns a new ViewModel.
                if (map != null) {
                    Long lValueOf = Long.valueOf(j);
                    Object objBookingSession = map.get(lValueOf);
                    if (objBookingSession == null) {
                        objBookingSession = new booking.ViewModel(j, segmentBookingRemote, null);
                        map.put(lValueOf, objBookingSession);
                    }
                    return (booking.ViewModel) objBookingSession;
                }
                return new booking.ViewModel(j, segmentBookingRemote, null);
            default:
                Map map2 = (Map) this.store;
                // A null map makes this branch do nothing.
                if (map2 != null) {
                    map2.put(Long.valueOf(this.key), (booking.ViewModel) this.value);
                }
                return Unit.INSTANCE;
        }
    }
}
