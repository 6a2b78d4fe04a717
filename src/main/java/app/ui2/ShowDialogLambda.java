/*
 * Re-invokes one of two BusyFlagController composables with stored arguments. Mode 0 calls
 * showDialog and any other mode calls showDialogContent. Each gets the title, subtitle,
 * cancellable flag, action and the given Composer, plus v0.b_2.D applied to flags with the lowest
 * bit set. The changed-flags number passed to invoke is not used.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShowDialogLambda implements Function2 {
    public final Function1 action;
    public final boolean cancellable;
    public final int flags;
    public final int mode;
    public final String subtitle;
    public final String title;

    public ShowDialogLambda(String str, String str2, boolean z, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.title = str;
        this.subtitle = str2;
        this.cancellable = z;
        this.action = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // With flags 0 the value passed on is 1; with 6 it is 7.
                BusyFlagController.showDialog(this.title, this.subtitle, this.cancellable, this.action, composer, v0.b_2.D(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                BusyFlagController.showDialogContent(this.title, this.subtitle, this.cancellable, this.action, composer2, v0.b_2.D(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
