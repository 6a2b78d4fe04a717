/*
 * Composable lambda that builds one of three labels from a ReservationRideSummaryDto and passes it
 * to s0.H3_2.b with the Composer. Each branch first applies the Compose skip check on the changed
 * mask in the second argument. It then formats the start time and combines it with the route, a
 * fixed prefix, or the active reservation count.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.util.StringHelpers;
import cz.valrator.kontrola.data.ReservationRideSummaryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReservationRideLabel implements Function2 {
    // Selects which of the merged bodies runs.
    public final int classId;
    public final ReservationRideSummaryDto $dto;

    public ReservationRideLabel(ReservationRideSummaryDto reservationRideSummaryDto, int i) {
        this.classId = i;
        this.$dto = reservationRideSummaryDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the other two branches, this one formats with
                    // PrintExportActions.formatDateTime. It joins the date, a middle-dot separator
                    // and the route through StringHelpers.concatThree.
                    s0.H3_2.b(StringHelpers.INSTANCE.concatThree(PrintExportActions.formatDateTime(this.$dto.getStartsAt()), " · ", this.$dto.getRoute()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The prefix is a fixed literal, so the text is that prefix, a separator and
                    // the formatted start time.
                    s0.H3_2.b("Místenky · " + ReservationManagementScreen.formatDateTime(this.$dto.getStartsAt()), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Covers classId 2 and any other value. With 3 active reservations, the text ends in "
            // · 3".
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    s0.H3_2.b(ReservationManagementScreen.formatDateTime(this.$dto.getStartsAt()) + " · " + this.$dto.getActiveReservationCount(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
