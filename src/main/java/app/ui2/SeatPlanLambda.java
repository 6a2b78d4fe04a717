/*
 * Keeps the inputs for a PreviewMapper.showSeatPlan call and replays them with a composer when
 * invoked. Mode 0 and every other mode make the identical call, so mode does not change the
 * outcome.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentSeatPlanDto;

import java.util.Map;
import java.util.Set;

public final class SeatPlanLambda implements M5.e {

    public final SegmentSeatPlanDto seatPlan;
    /**
     * Declared as Object but assigned only from the Map constructor parameter, which is why invoke
     * can cast it back to Map.
     */
    public final Object seatMap;
    public final Set selectedSeats;
    /**
     * Passed on unchanged together with onSelect and selectedSeats; this class never reads or
     * alters them.
     */
    public final boolean enabled;
    public final M5.c_2 onSelect;
    /**
     * Gets its lowest bit set before v0.b_2.D, so 0 becomes 1 and 8 becomes 9; rawChanged itself
     * is never consulted.
     */
    public final int changedFlags;
    public final int mode;

    public SeatPlanLambda(SegmentSeatPlanDto seatPlan, Map seatMap, Set selectedSeats, boolean enabled, M5.c_2 onSelect, int changedFlags, int mode) {
        this.mode = mode;
        this.seatPlan = seatPlan;
        this.seatMap = seatMap;
        this.selectedSeats = selectedSeats;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (mode) {
            case 0:
                v0.n_2 composer = (v0.n_2) rawComposer;
                int i = v0.b_2.D(this.changedFlags | 1);
                PreviewMapper.showSeatPlan(
                    this.seatPlan,
                    (Map)this.seatMap,
                    this.selectedSeats,
                    this.enabled,
                    this.onSelect,
                    composer,
                    i
                );
                return y5.p_2.a;
            case 1:
            default:
                v0.n_2 otherComposer = (v0.n_2) rawComposer;
                int i2 = v0.b_2.D(this.changedFlags | 1);
                PreviewMapper.showSeatPlan(
                    this.seatPlan,
                    (Map)this.seatMap,
                    this.selectedSeats,
                    this.enabled,
                    this.onSelect,
                    otherComposer,
                    i2
                );
                return y5.p_2.a;
        }
    }
}
