/*
 * Re-invokes one of three composables when called with a Composer and an Integer, picking
 * PrintExportActions.ExportRow, RecurringScheduleComponents.ScheduleRow or
 * BookingScreenUtils.ActionButton by $classId.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda5 implements Function2 {
    public final int $classId;
    /**
     * Holds a String for kinds 0 and 1 and a Function0 for kind 2, matching the cast each branch
     * applies.
     */
    public final Object $name;
    public final boolean $enabled;
    public final int $$changed;

    public ActionLambda5(int i, int i2, boolean z, String str) {
        this.$classId = i2;
        this.$name = str;
        this.$enabled = z;
        this.$$changed = i;
    }

    public ActionLambda5(boolean z, Function0 function0, int i) {
        this.$classId = 2;
        this.$enabled = z;
        this.$name = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = $classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The Integer is otherwise unused; getClass only forces a null check. The saved
                // $$changed, with its lowest bit set, goes through updateChangedFlags before the
                // call, and the other branches do the same.
                num.getClass();
                PrintExportActions.ExportRow(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), (String) $name, composer, $enabled);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                RecurringScheduleComponents.ScheduleRow(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), (String) $name, composer, $enabled);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int i2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                BookingScreenUtils.ActionButton($enabled, (Function0) $name, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
