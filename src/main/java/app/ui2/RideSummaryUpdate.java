/*
 * Publishes a ride summary by writing the captured ReservationRideSummaryDto into a MutableState
 * when invoked, so readers of that state see the new value. The same object is written on every
 * call, so later invocations leave the state holding that same object.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import cz.valrator.kontrola.data.ReservationRideSummaryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideSummaryUpdate implements Function0 {
    // Identifies the call site that created this callback; both branches do the same work.
    public final int variant;
    public final ReservationRideSummaryDto summary;
    public final MutableState publicSummary;

    public RideSummaryUpdate(ReservationRideSummaryDto summary, MutableState publicSummary, int variant) {
        this.variant = variant;
        this.summary = summary;
        this.publicSummary = publicSummary;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The fields are copied to locals before the switch. Both branches then perform the same
        // setValue.
        ReservationRideSummaryDto reservationRideSummaryDto = this.summary;
        MutableState mutableState = this.publicSummary;
        switch (this.variant) {
            case 0:
                mutableState.setValue(reservationRideSummaryDto);
                return unit;
            default:
                mutableState.setValue(reservationRideSummaryDto);
                return unit;
        }
    }
}
