/*
 * Holds every argument of one StopTimeRow call, so the composition can run that row again from a
 * single two-argument callback. invoke casts the first argument to a Composer, recomputes the
 * changed flags and repeats the call with the stored values.
 */
package app.ui2;

import cz.valrator.kontrola.data.ManagedRecurringStopTimeWriteRequest;

import java.util.Set;

import kotlin.Unit;
import functions.CoroutineFunction2;
import functions.Function1;
import runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ManagedStopTimeContent implements CoroutineFunction2 {
    public final int index;
    public final String label;
    public final ManagedRecurringStopTimeWriteRequest request;
    public final RegularClockValue fromStop;
    public final RegularClockValue toStop;
    public final Set days;
    public final boolean enabled;
    public final Function1 onSave;
    public final Function1 onCancel;
    public final int flags;

    public ManagedStopTimeContent(int index, String label, ManagedRecurringStopTimeWriteRequest request, RegularClockValue fromStop, RegularClockValue toStop, Set days, boolean enabled, Function1 onSave, Function1 onCancel, int flags) {
        this.index = index;
        this.label = label;
        this.request = request;
        this.fromStop = fromStop;
        this.toStop = toStop;
        this.days = days;
        this.enabled = enabled;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    // Recomposes StopTimeRow with the captured arguments.
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // ORing 1 sets the lowest bit (flags 4 becomes 5), and the result goes through
        // updateChangedFlags before StopTimeRow receives it. The p2 value is only cast and is
        // otherwise ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function1 save = onSave;
        Function1 cancel = onCancel;
        RecurringScheduleComponents.StopTimeRow(index, label, request, fromStop, toStop, days, enabled, save, cancel, composer, changed);
        return Unit.INSTANCE;
    }
}
