/*
 * Restarts a single seat box by calling SeatPlanKt.seatBox again with the captured modifier, row,
 * column, label and timestamp and the composer given to invoke. The int argument is unboxed but
 * not forwarded, and the changed mask is always updateChangedFlags(1).
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.SlotComposer;

public final class SeatBoxInvoker implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int row;
    public final int column;
    public final String label;
    public final long timestamp;

    public SeatBoxInvoker(androidx.compose.ui.Modifier modifier, int i, int i2, String str, long j, int i3) {
        this.modifier = modifier;
        this.row = i;
        this.column = i2;
        this.label = str;
        this.timestamp = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2 = ((Number) obj2).intValue();
        SlotComposer composer = (SlotComposer) obj;
        SeatPlanKt.seatBox(this.modifier, this.row, this.column, this.label, this.timestamp, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
