/*
 * Re-runs ReservationManagementScreen.showEventSummary for a captured reservation event detail,
 * using the flags from the original call with the force bit added. Indexes 0, 1 and any other
 * value take the same call, so the index does not change the outcome.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import cz.valrator.kontrola.data.ReservationEventDetailDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationDetailLambda implements Function2 {
    public final int index;
    public final int changedFlags;
    public final ReservationEventDetailDto detail;

    public ReservationDetailLambda(ReservationEventDetailDto reservationEventDetailDto, int i, int i2) {
        this.index = i2;
        this.detail = reservationEventDetailDto;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing 1 into the stored flags sets the force bit, so showEventSummary runs again
                // rather than skipping. For example, stored flags of 4 become 5.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReservationManagementScreen.showEventSummary(this.detail, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReservationManagementScreen.showEventSummary(this.detail, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReservationManagementScreen.showEventSummary(this.detail, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
