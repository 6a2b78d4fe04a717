/*
 * Turns its argument into a SeatPlanTarget and publishes it to two states. invoke converts the
 * argument to a long with N0.B_2Kt.packedValueOf. It passes that long, with the captured density,
 * width, height, editing mode, four paddings and spacing, to SeatPlanKt.hitTest. It stores the
 * result in the first state and then copies that state's value into the second.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapStateUpdater implements Function1 {
    public final float $height;
    public final SeatLayoutEditing $mode;
    public final float $paddingBottom;
    public final float $paddingEnd;
    public final float $paddingStart;
    public final float $paddingTop;
    public final androidx.compose.ui.unit.Density $seatPlan;
    public final float $seatSize;
    public final float $spacing;
    public final float $width;
    public final MutableState<SeatPlanTarget> $value$delegate;
    public final MutableState<SeatPlanTarget> $value$delegate2;

    public MapStateUpdater(androidx.compose.ui.unit.Density seatPlan, float f, float f2, SeatLayoutEditing seatLayoutEditing, float f3, float f4, float f5, float f6, float f7, MutableState<SeatPlanTarget> mutableState, MutableState<SeatPlanTarget> mutableState2) {
        this.$seatPlan = seatPlan;
        this.$width = f;
        this.$height = f2;
        this.$mode = seatLayoutEditing;
        this.$paddingStart = f3;
        this.$paddingTop = f4;
        this.$paddingEnd = f5;
        this.$paddingBottom = f6;
        this.$spacing = f7;
        // Not taken from any parameter; it is always 0.0f.
        this.$seatSize = 0.0f;
        this.$value$delegate = mutableState;
        this.$value$delegate2 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = N0.B_2Kt.packedValueOf(obj);
        MutableState<SeatPlanTarget> mutableState = this.$value$delegate;
        mutableState.setValue(SeatPlanKt.hitTest(this.$seatPlan, this.$width, this.$height, this.$mode, this.$paddingStart, this.$paddingTop, this.$paddingEnd, this.$paddingBottom, this.$spacing, j));
        // Read back from the first state rather than taken from hitTest directly, so the second
        // state receives whatever the first holds after the write.
        SeatPlanTarget seatPlanTarget = (SeatPlanTarget) mutableState.getValue();
        this.$value$delegate2.setValue(seatPlanTarget);
        return Unit.INSTANCE;
    }
}
